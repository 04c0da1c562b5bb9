/*
 * Sends the device's push token as the single form field "device_tokens" to
 * AppSettings.umengTokenUrl, with no common params, then reports the outcome to an optional
 * callback. Success carries null, and a failure carries errmsg, the fallback text or an exception
 * class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class DeviceTokenUploadTask implements Runnable {

	private final String deviceToken;
	private final ServiceCallback callback;
	final UserService service;

	DeviceTokenUploadTask(UserService userService, String str, ServiceCallback serviceCallback) {
		this.service = userService;
		this.deviceToken = str;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			arrayList.add(new BasicNameValuePair("device_tokens", this.deviceToken));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.umengTokenUrl, arrayList).getData();
			// Only status 0 counts as success. A missing reply or status field is reported as a
			// failure.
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
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
