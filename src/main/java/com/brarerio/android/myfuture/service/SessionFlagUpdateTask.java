/*
 * Posts a flag value for one session to AppSettings.upvoteUrl, together with the source tag, the
 * numeric session id and the service's common params. It reports the outcome to an optional
 * callback: null on status 0, errmsg or the fallback text for other statuses or a reply without
 * "status", and the class name of any exception.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SessionFlagUpdateTask implements Runnable {

	private final String sourceFrom;
	private final int sessionId;
	private final String flag;
	private final ServiceCallback callback;
	final UserService service;

	/**
	 * str becomes sfrm, i becomes sid and str2 becomes flag. The two strings have the same type,
	 * so swapping them compiles but sends the fields reversed.
	 */
	SessionFlagUpdateTask(UserService userService, String str, int i, String str2, ServiceCallback serviceCallback) {
		this.service = userService;
		this.sourceFrom = str;
		this.sessionId = i;
		this.flag = str2;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			this.service.addCommonParams(arrayList);
			arrayList.add(new BasicNameValuePair("sfrm", this.sourceFrom));
			// The int id is sent as decimal text, for example 7 becomes "7".
			arrayList.add(new BasicNameValuePair("sid", Integer.toString(this.sessionId)));
			arrayList.add(new BasicNameValuePair("flag", this.flag));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.upvoteUrl, arrayList).getData();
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
			// The callback gets the exception's class name, such as "class
			// org.json.JSONException".
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
