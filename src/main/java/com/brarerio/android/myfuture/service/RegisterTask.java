/*
 * Runs the phone registration flow on a worker thread. It posts the phone, MD5 password and check
 * code to AppSettings.retrievePwdUrl. On status 0 it parses the decrypted data into UserService's
 * user, then creates the chat account and logs in. Unlike LoginTask, no device token upload
 * follows.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class RegisterTask implements Runnable {
	
	final UserService service;
	private final String phone;
	private final String password;
	private final String checkCode;
	private final ServiceCallback callback;

	RegisterTask(
			UserService p, 
			String currentLoginName, 
            String pw, 
            String code,
            ServiceCallback cb)
    {
		service = p;
		phone = currentLoginName;	
		password = pw;
		checkCode = code;
		callback = cb;
    }

	@Override
	public void run() {
		try {
			ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			service.addCommonParams(params);
			
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("password", DialogUtil.md5(password)));
			params.add(new BasicNameValuePair("checkcode", checkCode));
			params.add(new BasicNameValuePair("device_tokens", MyApplication.getInstance().appTitle));
			params.add(new BasicNameValuePair("ossystem", "02"));

			ApiClient client = new ApiClient();
			JSONObject json = client.postForm(AppSettings.retrievePwdUrl, params).getData();

			if(json != null && json.has("status")) {
				final int status = json.getInt("status");
				if(status == 0) {
					// Null when the reply lacks data or no school id is known; success is still
					// reported with it.
					String success = null;
					if(json.has("data")) {
						String encData = json.getString("data");						
						// The data field must decrypt to a JSON object, or the catch below reports
						// a JSONException class to the callback.
						String decData = MyApplication.getInstance().decryptString(encData); 
						
						JSONObject jsonObj = new JSONObject(decData);
						if(jsonObj.has("authId"))
	                    	ApiClient.setAuthId(jsonObj.getString("authId"));
						
						success = service.parseLoginResponse(jsonObj);
					}
					
					// The chat account must be created after parseLoginResponse, since its name
					// and password are MD5 digests of the parsed loginname and uid.
					service.createChatAccount();
					service.loadUserByPhone(success, callback);
					if(callback != null) {
						callback.onServiceExecuteSuccess(success);
					} 
				} else {
					if (callback != null) {
						// Fallback text used when a non-zero status comes without errmsg.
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
				callback.onServiceExecuteFailed(ex.getClass().toString());
			}
		}
		
	}

}
