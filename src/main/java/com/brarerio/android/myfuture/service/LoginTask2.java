/*
 * Logs in at AppSettings.loginUrl, either with a login name and password or, if either one is
 * null, with device details only. On status 0 the "data" field is decrypted and parsed, and any
 * authId in it is stored for later requests. Then parseLoginResponse turns the parsed data into
 * the value given to the callback. After reporting success, a login with name and password goes on
 * to load the user by phone and fetch user info, while a device-only login logs out of chat.
 * Failures report errmsg, a fallback text or a network-failure text.
 */
package com.brarerio.android.myfuture.service;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.util.DialogUtil;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class LoginTask2 implements Runnable {

	private final String loginName;
	private final String password;
	private final ServiceCallback callback;
	final UserService service;

	LoginTask2(UserService userService, String str, String str2, ServiceCallback serviceCallback) {
		this.service = userService;
		this.loginName = str;
		this.password = str2;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		// Stays null when the reply has no "data", so both the callback and loadUserByPhone then
		// receive null.
		String object = null;
		try {
			ArrayList arrayList = new ArrayList();
			boolean isAutoLogin = false;
			// Both name and password are needed. With only one of them, no credentials are sent
			// and the device-only path below is taken.
			if (!(this.loginName == null || this.password == null)) {
				isAutoLogin = true;
			}
			if (isAutoLogin) {
				arrayList.add(new BasicNameValuePair("loginname", this.loginName));
				arrayList.add(new BasicNameValuePair("password", DialogUtil.md5(this.password)));
			}
			arrayList.add(new BasicNameValuePair("imei", MyApplication.getInstance().deviceId));
			arrayList.add(new BasicNameValuePair("dev", AppSettings.deviceType));
			arrayList.add(new BasicNameValuePair("vision", MyApplication.getInstance().getVersionName()));
			arrayList.add(new BasicNameValuePair("ipexplain", this.service.getDeviceInfo()));
			arrayList.add(new BasicNameValuePair("identifier", MyApplication.getInstance().deviceId));
			arrayList.add(new BasicNameValuePair("device", Build.MODEL));
			arrayList.add(new BasicNameValuePair("osversion", Build.VERSION.RELEASE));
			arrayList.add(new BasicNameValuePair("os", "02"));
			String str = "cid";
			// A null appTitle is sent as an empty string instead of being left out.
			String str2 = MyApplication.getInstance().appTitle == null ? "" : MyApplication.getInstance().appTitle;
			arrayList.add(new BasicNameValuePair(str, str2));
			str2 = "device_tokens";
			str = MyApplication.getInstance().appTitle == null ? "" : MyApplication.getInstance().appTitle;
			arrayList.add(new BasicNameValuePair(str2, str));
			arrayList.add(new BasicNameValuePair("ossystem", "02"));
			ApiClient apiClient = new ApiClient();
			JSONObject result = apiClient.postFormWithRetry(AppSettings.loginUrl, arrayList, false, false).getData();
			if (result != null && result.has("status")) {
				if (result.getInt("status") == 0) {
					if (result.has("data")) {
						String decodedData = MyApplication.getInstance().decryptString(result.getString("data"));
						JSONObject json = new JSONObject(decodedData);
						if (json.has("authId")) {
							// The new auth id is stored before parseLoginResponse and the
							// callback, so requests started from them or from loadUserByPhone
							// already read it through ApiClient.getAuthId.
							ApiClient.setAuthId(json.getString("authId"));
						}
						object = this.service.parseLoginResponse(json);
					}
					// Success is reported before the follow-up calls, so the caller sees success
					// even if loading the user afterwards fails. The same callback is passed on to
					// loadUserByPhone.
					if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(object);
					}
					if (isAutoLogin) {
						this.service.loadUserByPhone(object, this.callback);
						if (MyApplication.getInstance().appTitle != null) {
							UserService.getInstance().getUserInfo(MyApplication.getInstance().appTitle, null);
						}
					} else {
						this.service.chatLogout();
					}
				} else if (this.callback != null) {
					String errmsg = "未知错误";
					if (result.has("errmsg")) {
						errmsg = result.getString("errmsg");
						// Wrong credentials: drop the stored auto-login data
						if (errmsg.equals("用户名或者密码错误")) {
							SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
							edit.putBoolean("auto_login", false);
							edit.putString("auto_login_name", null);
							edit.putString("auto_login_pw", null);
							edit.commit();
						}
					}
                    this.callback.onServiceExecuteFailed(errmsg);
				}
			} else if (this.callback != null) {
				this.callback.onServiceExecuteFailed("连接失败，请检查网络连接");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.onServiceExecuteFailed("连接失败，请检查网络连接");
			}
		}
	}
}
