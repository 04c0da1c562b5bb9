/*
 * Posts a source tag and a numeric session id to AppSettings.hintUrl, along with the service's
 * common params, then reports the outcome to an optional callback. Success carries null. Any other
 * status reports errmsg or the fallback text, and an exception reports its class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SessionFlagTask implements Runnable {

	private final String sourceFrom;
	private final int sessionId;
	private final ServiceCallback callback;
	final UserService service;

	/**
	 * str becomes sfrm and i becomes sid.
	 */
	SessionFlagTask(UserService userService, String str, int i, ServiceCallback serviceCallback) {
		this.service = userService;
		this.sourceFrom = str;
		this.sessionId = i;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			this.service.addCommonParams(arrayList);
			arrayList.add(new BasicNameValuePair("sfrm", this.sourceFrom));
			// The int id is sent as decimal text, so 42 becomes "42" and -3 becomes "-3".
			arrayList.add(new BasicNameValuePair("sid", Integer.toString(this.sessionId)));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.hintUrl, arrayList).getData();
			// Without a reply or a "status" field, the failure callback runs.
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(null);
					}
				} else if (this.callback != null) {
					// "errmsg" is used only when the reply has it. Otherwise the caller gets the
					// fixed fallback text.
					String errmsg = result.has("errmsg") ? result.getString("errmsg") : "未知错误";
                    this.callback.onServiceExecuteFailed(errmsg);
				}
			} else if (this.callback != null) {
				this.callback.onServiceExecuteFailed("未知错误");
			}
		} catch (Exception e) {
			// A non-numeric "status" throws JSONException here, and the callback gets "class
			// org.json.JSONException".
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
