/*
 * Runnable that posts a user's submitted content to the suggestion endpoint, after the service's
 * common parameters. Along with the content it sends a subject type, the sfm and sid values,
 * contact details and an Android version string. Status 0 gives the listener a null success
 * result. Other statuses report the reply's errmsg or a fixed fallback text, and an exception
 * reports its class string. Nothing from the reply is read or stored.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SubmitContentTask implements Runnable {

	private final String userId;
	private final String content;
	private final String subjectType;
	private final String sfm;
	private final String sid;
	private final String contactInfo;
	private final String androidVersion;
	private final ServiceCallback listener;
	final UserService service;
	SubmitContentTask(UserService service, String userId, String content,
			String subjectType, String sfm, String sid, String contactInfo,
			String androidVersion, ServiceCallback listener) {
		super();
		this.service = service;
		this.userId = userId;
		this.content = content;
		this.subjectType = subjectType;
		this.sfm = sfm;
		this.sid = sid;
		this.contactInfo = contactInfo;
		this.androidVersion = androidVersion;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("uid", userId));
			nameValuePairs.add(new BasicNameValuePair("content", content));
			nameValuePairs.add(new BasicNameValuePair("stype", subjectType));
			nameValuePairs.add(new BasicNameValuePair("sfm", sfm));
			nameValuePairs.add(new BasicNameValuePair("sid", sid));
			nameValuePairs.add(new BasicNameValuePair("continfo", contactInfo));
			// The version is sent exactly as the caller passed it; nothing here reads it from the
			// platform.
			nameValuePairs.add(new BasicNameValuePair("android_version", androidVersion));
				
			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.suggestionUrl, nameValuePairs).getData();

			// Without a parsed reply carrying "status", the failure callback is made.
			if (jsonObject != null && jsonObject.has("status")) {
				// Only the integer 0 counts as success; a status of, say, 1 or 2 takes the failure
				// branch.
				if (jsonObject.getInt("status") == 0) {
					// success
					if (listener != null) {
						listener.onServiceExecuteSuccess(null);
					}
				} else {
					// failed
					if (listener != null) {
						// errmsg replaces the fallback text only when that key is present in the
						// reply.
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
