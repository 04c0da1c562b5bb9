/*
 * Runnable that posts a mail request to the endpoint in AppSettings.pdfUrl. The request carries
 * the user id, the sender's and other recipients' addresses, the body, signature, position, flag
 * and two place names, each under a fixed form key after the common parameters. On status 0 the
 * listener gets a null success result. Any other status reports the reply's errmsg or a fixed
 * fallback text, and an exception reports its class string. The reply changes nothing on the
 * service or user.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SendMailTask implements Runnable {

	private final String userId;
	private final String selfMail;
	private final String othersMail;
	private final String mainBody;
	private final String sign;
	private final String position;
	private final String flag;
	private final String fwPlaceName;
	private final String locationName;
	private final ServiceCallback listener;
	final UserService service;

	SendMailTask(UserService service, String userId, String selfMail,
			String others, String mainBody, String sign, String position, String flag,
			String fwPlaceName, String locationName, ServiceCallback listener) {
		super();
		this.service = service;
		this.userId = userId;
		this.selfMail = selfMail;
		// The constructor parameter others is kept as othersMail and sent under "othersmail".
		this.othersMail = others;
		this.mainBody = mainBody;
		this.sign = sign;
		this.position = position;
		this.flag = flag;
		this.fwPlaceName = fwPlaceName;
		this.locationName = locationName;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			// No field is checked for null or empty before it is added.
			service.addCommonParams(nameValuePairs);
			nameValuePairs.add(new BasicNameValuePair("uid", userId));
			nameValuePairs.add(new BasicNameValuePair("selfmail", selfMail));
			nameValuePairs.add(new BasicNameValuePair("othersmail", othersMail));
			nameValuePairs.add(new BasicNameValuePair("mainbody", mainBody));
			nameValuePairs.add(new BasicNameValuePair("sign", sign));
			nameValuePairs.add(new BasicNameValuePair("position", position));
			nameValuePairs.add(new BasicNameValuePair("flag", flag));
			nameValuePairs.add(new BasicNameValuePair("fwplacename",
					fwPlaceName));
			nameValuePairs.add(new BasicNameValuePair("locationname",
					locationName));
				
			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.pdfUrl, nameValuePairs).getData();

			// If the reply is null or lacks "status", the listener is told it failed.
			if (jsonObject != null && jsonObject.has("status")) {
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
			// The trace is printed and the listener, if set, is still told of the failure with the
			// exception's class string, for example "class org.json.JSONException".
			e.printStackTrace();
			if (listener != null) {
				listener.onServiceExecuteFailed(e.getClass().toString());
			}
		}
	}
}
