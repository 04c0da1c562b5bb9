/*
 * Runnable that posts a school application to the add-school-apply endpoint, after the service's
 * common parameters. It sends the school's name, type, level and position plus a contact's name,
 * phone and mail. No uid is read from the service or sent. Status 0 gives the listener a null
 * success result. Other statuses report the reply's errmsg or a fixed fallback text, and
 * exceptions report their class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SubmitSchoolInfoTask implements Runnable {

	private final String schoolName;
	private final String type;
	private final String level;
	private final String contactName;
	private final String schoolPosition;
	private final String contactPhone;
	private final String contactMail;
	private final ServiceCallback listener;
	final UserService service;

	SubmitSchoolInfoTask(UserService service, String schoolName,
			String type, String level, String contactName, 
			String schoolPosition, String contactPhone, String contactMail,
			ServiceCallback listener) {
		super();
		this.service = service;
		this.schoolName = schoolName;
		this.type = type;
		this.level = level;
		this.contactName = contactName;
		this.schoolPosition = schoolPosition;
		this.contactPhone = contactPhone;
		this.contactMail = contactMail;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			// Common parameters are added before the application fields, so they lead the posted
			// form.
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("schname", schoolName));
			nameValuePairs.add(new BasicNameValuePair("type", type));
			nameValuePairs.add(new BasicNameValuePair("level", level));
			nameValuePairs.add(new BasicNameValuePair("contname", contactName));
			nameValuePairs.add(new BasicNameValuePair("schposition", schoolPosition));
			nameValuePairs.add(new BasicNameValuePair("contphone", contactPhone));
			nameValuePairs.add(new BasicNameValuePair("contmail", contactMail));
				
			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.addSchApplyUrl, nameValuePairs).getData();

			// A null reply, or one without "status", is reported as a failure.
			if (jsonObject != null && jsonObject.has("status")) {
				// Only status 0 counts as success; any other integer, such as 1, is reported as a
				// failure.
				if (jsonObject.getInt("status") == 0) {
					// success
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
			// An exception, for instance from a non-integer status, is printed and reported to the
			// listener as its class string, such as "class org.json.JSONException".
			e.printStackTrace();
			if (listener != null) {
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
