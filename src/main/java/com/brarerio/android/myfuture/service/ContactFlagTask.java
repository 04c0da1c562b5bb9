/*
 * Posts one contact flag update (user id, contact type, contact id and flag) to
 * AppSettings.concernUrl and reports the outcome to an optional callback. The form is built in a
 * Vector and gets no common params. Status 0 gives success with null. Any other status gives
 * errmsg or the fallback text, and an exception gives its class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ContactFlagTask implements Runnable {

	private final String userId;
	private final String contactType;
	private final String contactId;
	private final String contactFlag;
	private final ServiceCallback callback;
	final UserService service;

	/**
	 * The four strings map in order: str to uid, str2 to ctype, str3 to conid and str4 to cflag.
	 * Swapping two of them still compiles but sends the wrong fields.
	 */
	ContactFlagTask(UserService userService, String str, String str2, String str3, String str4, ServiceCallback serviceCallback) {
		this.service = userService;
		this.userId = str;
		this.contactType = str2;
		this.contactId = str3;
		this.contactFlag = str4;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			Vector vector = new Vector();
			vector.add(new BasicNameValuePair("uid", this.userId));
			vector.add(new BasicNameValuePair("ctype", this.contactType));
			vector.add(new BasicNameValuePair("conid", this.contactId));
			vector.add(new BasicNameValuePair("cflag", this.contactFlag));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.concernUrl, vector).getData();
			// No reply or no "status" is reported as a failure.
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(null);
					}
				} else if (this.callback != null) {
					String errmsg = result.has("errmsg") ? result.getString("errmsg") : "未知错误";
                    this.callback.onServiceExecuteFailed(errmsg);
				}
			} else if (this.callback != null) {
				this.callback.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			// Network errors and JSON errors both land here. The callback gets the class name, for
			// example "class org.json.JSONException".
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
