/*
 * Runnable that posts the vg value with the common parameters to the user-home-by-vg endpoint and,
 * on status 0, hands the listener a User built from the reply's UserHomeBean object. Other
 * statuses report errmsg or a fixed fallback text, and with a null listener the result is dropped.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FetchUserByVgTask implements Runnable {

	private final String vg;
	private final ServiceCallback listener;
	final UserService service;

	FetchUserByVgTask(UserService service, String vg, ServiceCallback listener) {
		super();
		this.service = service;
		this.vg = vg;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			// Common parameters go in first, so the vg pair follows them in the posted form.
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("vg", vg));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.userHomeByVgUrl, nameValuePairs)
					.getData();
			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					
					// Unlike the uid lookup, no TecherBean is read here; a reply lacking
					// UserHomeBean throws and the catch reports the exception's class string.
					User user = User.createFromJSON(jsonObject.getJSONObject("UserHomeBean"));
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
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
