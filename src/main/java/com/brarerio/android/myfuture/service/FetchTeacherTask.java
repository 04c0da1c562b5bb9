/*
 * Runnable that posts a user id to the user-home endpoint and, on status 0, builds a User from the
 * reply's UserHomeBean, adding the TecherBean object when the reply has one, then passes that User
 * to the listener. Other statuses report errmsg or a fixed fallback text, and exceptions report
 * their class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FetchTeacherTask implements Runnable {

	private final String userId;
	private final ServiceCallback listener;
	final UserService service;

	FetchTeacherTask(UserService service, String userId,
			ServiceCallback listener) {
		super();
		this.service = service;
		this.userId = userId;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("uid", userId));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.userHomeUrl, nameValuePairs).getData();
			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {

					User user = null;
					// Only TecherBean's presence is checked; UserHomeBean is read in both
					// branches, and getJSONObject throws if it is absent, which the catch turns
					// into a failure callback.
					if (jsonObject.has("TecherBean")) {
						user = User.createFromJSON(jsonObject
								.getJSONObject("UserHomeBean"), jsonObject
								.getJSONObject("TecherBean"));
					} else {
						user = User.createFromJSON(jsonObject
								.getJSONObject("UserHomeBean"));
					}
					if (listener != null) {
						listener.onServiceExecuteSuccess(user);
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
				// Example: a JSONException reaches the listener as "class org.json.JSONException",
				// since Class.toString prefixes "class ".
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
