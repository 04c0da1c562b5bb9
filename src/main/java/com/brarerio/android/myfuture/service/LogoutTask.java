/*
 * Ends the session by posting an empty form to AppSettings.logoutUrl. On status 0 it decrypts
 * "data", stores any new authId and clears the cached user. It then logs out of chat, reports
 * success and finally unbinds push. Any other status reports errmsg or the fallback text, and so
 * does a missing reply. Exceptions report their class name.
 */
package com.brarerio.android.myfuture.service;

import com.getui.demo.PushManager2;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class LogoutTask implements Runnable {

	private final ServiceCallback callback;
	final UserService service;

	LogoutTask(UserService userService, ServiceCallback serviceCallback) {
		this.service = userService;
		this.callback = serviceCallback;
	}

	@Override
	public void run() {
		try {
            ArrayList arrayList = new ArrayList();
            ApiClient apiClient = new ApiClient();
            JSONObject result = apiClient.postForm(AppSettings.logoutUrl, arrayList).getData();
            if (result != null && result.has("status")) {
                if (result.getInt("status") == 0) {
                    if (result.has("data")) {
                        String decodedData = MyApplication.getInstance().decryptString(result.getString("data"));
                        JSONObject json = new JSONObject(decodedData);
                        if (json.has("authId")) {
                            ApiClient.setAuthId(json.getString("authId"));
                        }
                        // The cached user is cleared only when the reply has "data". A status-0
                        // reply without "data" keeps service.user but still logs out of chat and
                        // reports success.
                        this.service.user = null;
                    }
                    this.service.chatLogout();
                    if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(null);
                    }
                    // Unbinding runs after the callback. If it throws, the catch below also calls
                    // onServiceExecuteFailed, so the callback then receives both a success and a
                    // failure.
                    PushManager2.getInstance().unbind();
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
