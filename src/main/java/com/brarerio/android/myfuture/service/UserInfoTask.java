/*
 * Fetches one user's home data by uid from AppSettings.userHomeByUidUrl, along with the service's
 * common params, and parses its "ImUserBean" object into a User. That User goes only to the
 * callback and is not stored on the service. Any other status reports errmsg or the fallback text,
 * and exceptions report their class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UserInfoTask implements Runnable {

	private final String userId;
	private final ServiceCallback callback;
	final UserService service;

	UserInfoTask(UserService userService, String str, ServiceCallback serviceCallback) {
		this.service = userService;
		this.userId = str;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			this.service.addCommonParams(arrayList);
			arrayList.add(new BasicNameValuePair("uid", this.userId));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.userHomeByUidUrl, arrayList).getData();
			// A null reply, or one without "status", is reported to the failure callback.
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					// A status-0 reply without "ImUserBean" makes getJSONObject throw, so the
					// callback gets "class org.json.JSONException" instead of a User.
					User user = User.createFromJSON(result.getJSONObject("ImUserBean"));
					if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(user);
					}
				} else if (this.callback != null) {
					String errmsg = result.has("errmsg") ? result.getString("errmsg") : "未知错误";
                    this.callback.onServiceExecuteFailed(errmsg);
				}
			} else if (this.callback != null) {
				this.callback.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			// Network errors, JSON errors and errors inside User.createFromJSON all land here.
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
