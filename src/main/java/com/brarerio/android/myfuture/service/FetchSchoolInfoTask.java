/*
 * Runnable that posts a school id with the service's common parameters to the school-state
 * endpoint. When the reply's status is 0, it parses the school info and stores it on the signed-in
 * user or, with no user, in the static WLSchoolInfo slot. The listener, which may be null, gets a
 * null success result or a failure message: the reply's errmsg, a fixed fallback text, or the
 * exception's class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User.SchInfo;
import com.brarerio.android.myfuture.model.WLSchoolInfo;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FetchSchoolInfoTask implements Runnable {

	private final String schoolId;
	private final ServiceCallback listener;
	final UserService service;

	FetchSchoolInfoTask(UserService service, String schoolId,
			ServiceCallback listener) {
		super();
		this.service = service;
		this.schoolId = schoolId;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("schid", schoolId));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.schStateUrl, nameValuePairs).getData();
			// A missing reply or one without status goes to the final else, while a non-integer
			// status throws and lands in the catch.
			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					if (service.user != null) {
						SchInfo schInfo = SchInfo
								.createFromJSON(jsonObject);
						service.user.mSchoolInfo = schInfo;
					} else {
						WLSchoolInfo.mSchoolInfo = WLSchoolInfo.SchInfo
								.createFromJSON(jsonObject);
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
