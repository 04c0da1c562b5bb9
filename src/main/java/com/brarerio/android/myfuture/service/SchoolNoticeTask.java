/*
 * Fetches the first-message notice for the current user's school from
 * AppSettings.firstMsgNoticeUrl and stores the parsed SchoolNoticeInfo on the cached user. The
 * school id and uid come from the UserService singleton, not from the service field. The callback
 * gets only null on success, so callers read the notice from service.user.noticeInfo afterwards.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User.SchoolNoticeInfo;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SchoolNoticeTask implements Runnable {

	private final ServiceCallback callback;
	final UserService service;

	SchoolNoticeTask(UserService userService, ServiceCallback serviceCallback) {
		this.service = userService;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
			ArrayList arrayList = new ArrayList();
			this.service.addCommonParams(arrayList);
			arrayList.add(new BasicNameValuePair("schid", UserService.getInstance().getSchoolId()));
			StringBuilder stringBuilder = new StringBuilder();
			// getUser() must not return null here. If it does, the NullPointerException is
			// reported as "class java.lang.NullPointerException". The StringBuilder turns uid into
			// text.
			stringBuilder.append(UserService.getInstance().getUser().uid);
			arrayList.add(new BasicNameValuePair("uid", stringBuilder.toString()));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postForm(AppSettings.firstMsgNoticeUrl, arrayList).getData();
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					// If the user has been cleared in the meantime, for example by LogoutTask, the
					// parsed notice is dropped but success is still reported.
					if (this.service.user != null) {
						this.service.user.noticeInfo = SchoolNoticeInfo.createFromJSON(result);
					}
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
