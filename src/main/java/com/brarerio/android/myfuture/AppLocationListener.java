/*
 * Receives results from the Baidu location client and stores the first non-null address, with its
 * city, on the shared application object. A null address is accepted up to three times. After
 * that, or as soon as an address arrives, the listener stops the client and clears the
 * application's reference to it.
 */
package com.brarerio.android.myfuture;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class AppLocationListener implements BDLocationListener {
   final MyApplication application;
   /**
    * Counts the null-address results. It is compared with 3 below and is never reset in this
    * class.
    */
   int retryCount;
   
   public AppLocationListener(MyApplication app){
	   application = app;
	   retryCount = 0;
   }
   
	@Override
	public void onReceiveLocation(BDLocation location) {
		String addr;
		if (null != location){
		// The assignment sits inside the condition, so addr is also set for the else branch. Once
		// retryCount reaches 3, a null address falls through and ends listening without storing
		// anything.
		if ((addr = location.getAddrStr()) == null && retryCount < 3){
			//百度地图返回的结果为空，重试直到返回结果或重试超过3次为止。
			retryCount ++;
		}else{
			if (addr != null)
			synchronized(application.locationListener)
			{
				application.pendingUrl = addr;
				application.pendingTitle = location.getCity();
			}
			if (application.locationClient != null && application.locationClient.isStarted()){
				//关闭定位监听
				application.locationClient.stop();
			}
			// With the reference cleared, later callbacks no longer find a client to stop.
			application.locationClient = null;
		}
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLoc) {
		//不处理
	}
}
