/*
 * Asks the server to send an SMS code to a phone for a numeric action type. Only success or
 * failure is reported; nothing beyond status and errmsg is read from the reply.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SmsCodeTask implements Runnable {

	final UserService service;
	private final String phone;
	private final int type;
	private final ServiceCallback callback;

	SmsCodeTask(
			UserService p,
			String loginName, 
            int actionType, 
            ServiceCallback cb)
    {
		service = p;
		phone = loginName;
		type = actionType;
		callback = cb;
    }
	
	
	@Override
	public void run() {
		try {
			ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			service.addCommonParams(params);
			
			params.add(new BasicNameValuePair("phone", phone));
			// The action type is sent as its decimal string, e.g. 2 becomes "2".
			params.add(new BasicNameValuePair("action", Integer.toString(type)));

			ApiClient client = new ApiClient();
			JSONObject json = client.postForm(AppSettings.smsUrl, params).getData();

			if(json != null && json.has("status")) {
				final int status = json.getInt("status");
				if(status == 0) {
					if(callback != null) {
						// Success carries null; nothing from the reply is returned.
						callback.onServiceExecuteSuccess(null);
					}
				} else {
					if(callback != null) {
						String msg = "未知错误";
						if(json.has("errmsg")) {
							msg = json.getString("errmsg");
						}
						callback.onServiceExecuteFailed(msg);
					}
				}
			} else if (callback != null) {
				callback.onServiceExecuteFailed("未知错误");
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if (callback != null) {
				// Network or JSON errors surface as the exception class string rather than a
				// server message.
				callback.onServiceExecuteFailed(ex.getClass().toString());
			}
		}
		
	}

}
