/*
 * Sends a profile update for the current user and, once the server accepts it, copies the new
 * values into UserService's user. Status 0 and 3 both count as accepted. Only status 0 also
 * carries encrypted data, which is reparsed into the user and may refresh the auth id.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdateProfileTask implements Runnable {
	
	final UserService service;
	private final ProfileUpdate info;
	private final ServiceCallback callback;

	UpdateProfileTask(UserService p, ProfileUpdate in, ServiceCallback cb)
    {
		service = p;	
		info = in;
		callback = cb;
    }

	@Override
	public void run() {
		try {
			ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			service.addCommonParams(params);
			
			// Needs a logged-in user; with service.user null this throws and the callback gets
			// "class java.lang.NullPointerException".
			params.add(new BasicNameValuePair("uid", Integer.toString(service.user.uid)));
			params.add(new BasicNameValuePair("nick", info.nick));
			params.add(new BasicNameValuePair("sex", info.sex));
			params.add(new BasicNameValuePair("birthday", info.birthday));
			params.add(new BasicNameValuePair("location", info.location));
			
			params.add(new BasicNameValuePair("schid", info.schid));	
			params.add(new BasicNameValuePair("profession", info.professions));
			params.add(new BasicNameValuePair("gradate", info.gradate));
			params.add(new BasicNameValuePair("name", info.name));
			params.add(new BasicNameValuePair("stdno", info.stdno));
			
			ApiClient client = new ApiClient();
			JSONObject json = client.postForm(AppSettings.supplyUserUrl, params).getData();

			if(json != null && json.has("status")) {
				if (json.getInt("status") == 0 || json.getInt("status") == 3) {
					// Local fields are updated before the data is read, so they stay changed even
					// if decoding the data fails afterwards.
					service.applyProfile(info);
					
					if(json.getInt("status") != 3)
					{
						// With status 0 the data field is required; if it is missing, getString
						// throws and the failure callback fires.
						String encData = json.getString("data");						
						String decData = MyApplication.getInstance().decryptString(encData); 
						JSONObject jsonObj = new JSONObject(decData);
						// The returned school name is discarded; the success callback below always
						// gets null.
						service.parseLoginResponse(jsonObj);
						if(jsonObj.has("authId"))
	                    	ApiClient.setAuthId(jsonObj.getString("authId"));
					}
					
					if(callback != null) {
						callback.onServiceExecuteSuccess(null);
					}

				}

				else {
					if (callback != null) {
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
