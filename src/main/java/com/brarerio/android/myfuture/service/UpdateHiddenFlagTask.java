/*
 * Runnable that turns six booleans into a six-character hiddenflg string and posts it with the
 * user's uid to the privacy endpoint. On status 0 it writes the same string into the local user's
 * hiddenflg field before reporting a null success result. Failures report the reply's errmsg, a
 * fixed fallback text or the exception's class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdateHiddenFlagTask implements Runnable {

	private final boolean flag1;
	private final boolean flag2;
	private final boolean flag3;
	private final boolean flag4;
	private final boolean flag5;
	private final boolean flag6;
	private final ServiceCallback listener;
	final UserService service;

	UpdateHiddenFlagTask(UserService service, boolean flag1, boolean flag2,
			boolean flag3, boolean flag4, boolean flag5, boolean flag6,
			ServiceCallback listener) {
		super();
		this.service = service;
		this.flag1 = flag1;
		this.flag2 = flag2;
		this.flag3 = flag3;
		this.flag4 = flag4;
		this.flag5 = flag5;
		this.flag6 = flag6;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			String hiddenFlag = "";
			// Each true flag becomes "0" and each false flag becomes "1", in flag1 to flag6 order;
			// for example, true, false, true, true, true, false gives "010001".
			hiddenFlag += (flag1 ? "0" : "1");
			hiddenFlag += (flag2 ? "0" : "1");
			hiddenFlag += (flag3 ? "0" : "1");
			hiddenFlag += (flag4 ? "0" : "1");
			hiddenFlag += (flag5 ? "0" : "1");
			hiddenFlag += (flag6 ? "0" : "1");

			// service.user must be non-null here; otherwise the catch reports the exception's
			// class string and nothing is posted.
			nameValuePairs.add(new BasicNameValuePair("uid", Integer
					.toString(service.user.uid)));
			nameValuePairs.add(new BasicNameValuePair("hiddenflg", hiddenFlag));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.privacySetUrl, nameValuePairs).getData();

			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					service.setFieldValue(service.user, "hiddenflg", hiddenFlag);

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
