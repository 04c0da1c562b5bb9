/*
 * Runnable that posts a favorite update whose form depends on faType. "01" sends the address, note
 * name and note info with the target user id, and "02" sends the sfrm and sid pair, both also
 * carrying uid and flag. Status 0 reports success with a null result. Status 3 reports the reply's
 * msg field and other statuses its errmsg, each falling back to a fixed text. Exceptions,
 * including one from a null faType, report the exception's class string.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SaveFavoriteTask implements Runnable {

	/**
	 * Fields are stored as given; only the ones used by the chosen faType branch reach the
	 * request.
	 */
	private final String faType;
	private final String userId;
	private final String fuid;
	private final String address;
	private final String noteName;
	private final String noteInfo;
	private final String flag;
	private final String sfrm;
	private final String sid;
	private final ServiceCallback listener;
	final UserService service;

	SaveFavoriteTask(UserService service, String faType, String userId,
			String fuid, String address, String noteName, String noteInfo,
			String flag, String sfrm, String sid, ServiceCallback listener) {
		super();
		this.service = service;
		this.faType = faType;
		this.userId = userId;
		this.fuid = fuid;
		this.address = address;
		this.noteName = noteName;
		this.noteInfo = noteInfo;
		this.flag = flag;
		this.sfrm = sfrm;
		this.sid = sid;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			service.addCommonParams(nameValuePairs);
			// Any faType other than "01" or "02" still posts, but with only the common parameters.
			if (faType.equals("01")) {
				nameValuePairs.add(new BasicNameValuePair("uid", userId));
				nameValuePairs.add(new BasicNameValuePair("fatype", faType));
				nameValuePairs.add(new BasicNameValuePair("fuid", fuid));
				nameValuePairs.add(new BasicNameValuePair("address", address));
				nameValuePairs.add(new BasicNameValuePair("notename", noteName));
				nameValuePairs.add(new BasicNameValuePair("noteinfo", noteInfo));
				nameValuePairs.add(new BasicNameValuePair("flag", flag));
			} else if (faType.equals("02")) {
				nameValuePairs.add(new BasicNameValuePair("uid", userId));
				nameValuePairs.add(new BasicNameValuePair("flag", flag));
				nameValuePairs.add(new BasicNameValuePair("fatype", faType));
				nameValuePairs.add(new BasicNameValuePair("sfrm", sfrm));
				nameValuePairs.add(new BasicNameValuePair("sid", sid));
			} 
				
			JSONObject jsonObject = new ApiClient()
					.postForm(AppSettings.upFavoriteUrl, nameValuePairs).getData();

			// A null reply or one without "status" is reported as a failure.
			if (jsonObject != null && jsonObject.has("status")) {
				// A non-integer status throws on this first getInt call and goes to the catch
				// before the status-3 check is reached.
				if (jsonObject.getInt("status") == 0) {
					// success
					if (listener != null) {
						listener.onServiceExecuteSuccess(null);
					}
				} else if (jsonObject.getInt("status") == 3){
					// failed
					if (listener != null) {
						String errmsg = "未知错误";
						if (jsonObject.has("msg")) {
							errmsg = jsonObject.getString("msg");
						}
						listener.onServiceExecuteFailed(errmsg);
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
