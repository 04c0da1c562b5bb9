/*
 * Runnable that submits a student verification (school id, name and student number) for the
 * signed-in user to the register-student endpoint. On status 0 it decrypts the reply's data field
 * with MyApplication and stores any new authId in ApiClient. It then hands the parsed object to
 * the service's parseLoginResponse, whose result becomes the listener's success value. Failure
 * messages come from errmsg, then msg, then a fixed fallback text.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class VerifyStudentTask implements Runnable {

	private final String schoolId;
	private final String name;
	private final String stdNo;
	private final ServiceCallback listener;
	final UserService service;

	VerifyStudentTask(UserService service, String schoolId, String name,
			String stdNo, ServiceCallback listener) {
		super();
		this.service = service;
		this.schoolId = schoolId;
		this.name = name;
		this.stdNo = stdNo;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			// service.user must be set; a null user makes this line throw, and the catch reports
			// the exception's class string.
			nameValuePairs.add(new BasicNameValuePair("uid", Integer
					.toString(service.user.uid)));
			nameValuePairs.add(new BasicNameValuePair("schid", schoolId));
			nameValuePairs.add(new BasicNameValuePair("name", name));
			nameValuePairs.add(new BasicNameValuePair("stdno", stdNo));

			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.registerStdUrl, nameValuePairs).getData();
			if (jsonObject != null && jsonObject.has("status")) {
				if (jsonObject.getInt("status") == 0) {
					// success
					String data = null;
					if (jsonObject.has("data")) {
						data = MyApplication.getInstance().decryptString(
								jsonObject.getString("data"));
						JSONObject object = new JSONObject(data);
						if (object.has("authId")) {
							// The auth id is replaced before parseLoginResponse runs and before
							// the listener hears of success.
							ApiClient.setAuthId(object.getString("authId"));
						}
						data = service.parseLoginResponse(object);
					}
					if (listener != null) {
						listener.onServiceExecuteSuccess(data);
					}
				} else {
					// failed
					if (listener != null) {
						String errmsg = "未知错误";
						if (jsonObject.has("errmsg")) {
							errmsg = jsonObject.getString("errmsg");
						} else if (jsonObject.has("msg")) {
							errmsg = jsonObject.getString("msg");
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
