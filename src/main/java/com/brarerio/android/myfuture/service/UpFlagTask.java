/*
 * Posts an up flag for one user and one session to AppSettings.schBbsSubscribeUrl, together with
 * the service's common params, then reports the outcome to an optional callback. Exceptions from
 * the request or from reading the JSON are reported as their class name.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpFlagTask implements Runnable {

	private final int userId;
	private final String upFlag;
	private final String sessionId;
	private final ServiceCallback callback;
	final UserService service;

	/**
	 * i becomes uid, str becomes upflag and str2 becomes sid. Both strings have the same type, so
	 * swapping them compiles but sends the fields reversed.
	 */
	UpFlagTask(UserService userService, int i, String str, String str2, ServiceCallback serviceCallback) {
		this.service = userService;
		this.userId = i;
		this.upFlag = str;
		this.sessionId = str2;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			this.service.addCommonParams(arrayList);
			// The int user id is turned into decimal text, for example 7 becomes "7".
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(this.userId);
			arrayList.add(new BasicNameValuePair("uid", stringBuilder.toString()));
			arrayList.add(new BasicNameValuePair("upflag", this.upFlag));
			arrayList.add(new BasicNameValuePair("sid", this.sessionId));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.schBbsSubscribeUrl, arrayList).getData();
			// Status 0 reports success with null. Any other status reports errmsg or the fallback
			// text, as does a reply without "status".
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
			// The callback gets the class name with its "class " prefix, for example "class
			// org.json.JSONException".
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
