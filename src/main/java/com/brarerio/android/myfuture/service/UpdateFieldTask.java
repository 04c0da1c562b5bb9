/*
 * Runnable that saves one or two user fields. It posts the signed-in user's uid and the key/value
 * pair to the edit-user endpoint, adding a second pair when both of its parts are non-null. On
 * status 0 it copies the values into the local model through setFieldValue before telling the
 * listener. The server reply is not read for data.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdateFieldTask implements Runnable {

	private final String key;
	private final String value;
	private final String key2;
	private final String value2;
	private final ServiceCallback listener;
	final UserService service;

	UpdateFieldTask(UserService service, String key, String value, String key2,
			String value2, ServiceCallback listener) {
		super();
		this.service = service;
		this.key = key;
		this.value = value;
		this.key2 = key2;
		this.value2 = value2;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			// service.user must be set; a null user throws here, and the catch reports the
			// exception's class string.
			nameValuePairs.add(new BasicNameValuePair("uid", Integer
					.toString(service.user.uid)));
			nameValuePairs.add(new BasicNameValuePair(key, value));

			if (key2 != null && value2 != null) {
				nameValuePairs.add(new BasicNameValuePair(key2, value2));
			}
				
			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.editUserUrl, nameValuePairs).getData();

			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					if (service.isVerified()
							&& (key.equalsIgnoreCase("schid") || key
									.equalsIgnoreCase("sdid"))) {
						service.setFieldValue(service.user.mTeacher, key, value);
					} else {
						service.setFieldValue(service.user, key, value);
						service.setFieldValue(service.user, key2, value2);
					}

					if (listener != null) {
						listener.onServiceExecuteSuccess(null);
					}
				} else {
					// failed
					if (listener != null) {
						String errmsg = "未知错误";
						if (jsonObject.has("errmsg")) {
							errmsg = jsonObject.getString("errmsg");
						}
						listener.onServiceExecuteFailed(errmsg);
					}
				}
			} else if (listener != null) {
				listener.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
