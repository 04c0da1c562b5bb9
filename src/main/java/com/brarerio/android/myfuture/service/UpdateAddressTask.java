/*
 * Runnable that posts an address to the one-key endpoint with the service's common parameters. On
 * status 0 it calls changeZjStatus on the current user before reporting a null success result.
 * Failures report the reply's errmsg, a fixed fallback text or the exception's class string to the
 * listener, which may be null.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdateAddressTask implements Runnable {

	private final String address;
	private final ServiceCallback listener;
	final UserService service;

	UpdateAddressTask(UserService service, String address, ServiceCallback listener) {
		super();
		this.service = service;
		this.address = address;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("address", address));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.onekeyUrl, nameValuePairs).getData();

			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					User user = UserService.getInstance().getUser();
					if (user != null) {
						user.changeZjStatus();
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
