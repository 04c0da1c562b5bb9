/*
 * Posts a form request on a worker thread and turns the JSON reply into a callback. The pairs are
 * copied into a Vector and posted through ApiClient. A status of 0 goes to
 * onServiceExecuteSuccess. Any other status, a missing status, a null reply or an exception goes
 * to onServiceExecuteFailed. With a null callback, the outcome is dropped.
 */
package com.brarerio.android.myfuture.service;

import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.brarerio.android.myfuture.api.ApiClient;

class ServiceRequestTask implements Runnable {

	private final List<? extends NameValuePair> pairs;
	private final String endpoint;
	private final ServiceCallback callback;
	
	ServiceRequestTask(List<? extends NameValuePair> params, String url, ServiceCallback callback)
	{
		pairs = params;
		this.endpoint = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {

		JSONObject result = null;
		try{
			long start = System.currentTimeMillis();
			Vector<NameValuePair> formParam = new Vector<NameValuePair>();
			// Copies each pair into a new BasicNameValuePair, which turns the wildcard list into
			// the Vector passed to postForm.
			for (int i = 0; i < pairs.size(); i ++){
				formParam.add( new BasicNameValuePair( pairs.get(i).getName(), pairs.get(i).getValue()));
			}
			ApiClient client = new ApiClient();
			// A null result, or one without "status", is reported as a failure.
			result = client.postForm(endpoint, formParam).getData();
			//数据有效性检查
			if (result != null && result.has("status")){
				//分析返回状态并响应
				if (result.getInt("status") == 0){
					//通知回调操作执行结果
					if (callback != null){
						callback.onServiceExecuteSuccess(result);
					}					
				}else{
					//通知无法执行的原因			
					if (callback != null){						
						String errorMsg = "未知错误";
						if (result.has("errmsg")){
							// The server's errmsg replaces the default text only when that key is
							// present.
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
				// Reports only the exception's class string, such as "class
				// org.json.JSONException", not its message. An exception thrown by the success
				// callback is also caught here.
				String msg = e.getClass().toString();
				callback.onServiceExecuteFailed(msg);
			}
		}
	}
}
