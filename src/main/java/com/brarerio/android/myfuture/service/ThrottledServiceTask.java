/*
 * Posts a form request on a worker thread for a RequestDispatcher and enforces a minimum duration
 * before it handles the reply. A status of 0 goes to the callback and then to the dispatcher's
 * listener. Any other status, a missing status, a null reply or an exception goes to
 * onServiceExecuteFailed.
 */
package com.brarerio.android.myfuture.service;

import java.util.Vector;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

class ThrottledServiceTask implements Runnable {
	
	final RequestDispatcher owner;
	
	ThrottledServiceTask(RequestDispatcher owner,String url,Vector<NameValuePair> paras, ServiceCallback callback){
		this.owner = owner;
		this.callback = callback;
		this.endpoint = url;
		this.pairs = paras;
	}
	
	private final String endpoint;
	private final Vector<NameValuePair> pairs;
	private final ServiceCallback callback;

	@Override
	public void run() {
		JSONObject result = null;
		try{
			long stTime = System.currentTimeMillis();
			ApiClient client = new ApiClient();
			result = client.postForm(endpoint, pairs).getData();
			// Elapsed time is divided by 1000 as an integer, so a reply that takes 1999 ms counts
			// as 1 second in this comparison.
			if ((System.currentTimeMillis() - stTime) / 1000 < AppSettings.retryCount){
				//请求返回过快时等待一段时间
				try { 
					Thread.sleep(AppSettings.retryCount); 
				} catch (InterruptedException e) { e.printStackTrace(); }
			}
			//数据有效性检查
			if (result != null && result.has("status")){
				//分析返回状态并响应
				if (result.getInt("status") == 0){
					//通知回调操作执行结果
					if (callback != null){
						callback.onServiceExecuteSuccess(result);
						// The listener is notified only after the callback and only when the
						// callback is non-null. With a null callback, a successful result reaches
						// neither.
						if (owner.listener != null)
						{
							owner.listener.onResult(result);
						}
					}
				}else{					
					if (callback != null){						
						String errorMsg = "未知错误";
						if (result.has("errmsg")){
							errorMsg = result.getString("errmsg");
						}
						callback.onServiceExecuteFailed(errorMsg);
					}
				}
			} else if (callback != null) {
				callback.onServiceExecuteFailed("未知错误");
			}
		}catch (Exception e)
		{
			e.printStackTrace();
			//通知回调执行失败
			if (callback!= null){
				String msg = e.getClass().toString();
				// Only the exception class string is reported. The same catch also covers
				// exceptions thrown by the callback or the listener.
				callback.onServiceExecuteFailed(msg);
			}
		}
	}	
}
