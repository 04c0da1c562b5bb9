/*
 * Posts a captcha and a phone number to AppSettings.captchaVerifyUrl on a pool thread, then maps
 * the reply to one callback call. The form holds the manager's common params, its clientVersion,
 * the fixed user id "test" and a token. TokenUtil derives that token from the user id, the
 * captcha, the phone and AppSettings.captchaTokenKey. Every failure path passes null, exceptions
 * included, so a caller cannot tell a rejected captcha from a network error.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.util.TokenUtil;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class CaptchaVerifyTask implements Runnable {
    private final String captcha;
    private final String phone;
    private final ServiceCallback callback;
    final CaptchaManager manager;

    /**
     * CaptchaManager.verifyCaptcha passes its arguments through in order, so str becomes the
     * captcha and str2 the phone.
     */
    CaptchaVerifyTask(CaptchaManager captchaManager, String str, String str2, ServiceCallback serviceCallback) {
        this.manager = captchaManager;
        this.captcha = str;
        this.phone = str2;
        this.callback = serviceCallback;
    }

    @Override
    public void run() {
        try {
            ArrayList arrayList = new ArrayList();
            this.manager.addCommonParams(arrayList);
            arrayList.add(new BasicNameValuePair("captcha", this.captcha));
            arrayList.add(new BasicNameValuePair("phone", this.phone));
            // The signed text is the user id, a colon, then the captcha and the phone with no
            // separator. For example, captcha "1234" and phone "555" give "test:1234555".
            String token = TokenUtil.generateToken("test" + ":" + this.captcha + this.phone, AppSettings.captchaTokenKey);
            arrayList.add(new BasicNameValuePair("clientVersion", this.manager.clientVersion));
            // The same fixed user id that went into the token text is sent as userId.
            arrayList.add(new BasicNameValuePair("userId", "test"));
            arrayList.add(new BasicNameValuePair("token", token));
            JSONObject result = new ApiClient().postFormWithRetry(AppSettings.captchaVerifyUrl, arrayList, false, false).getData();
            // This endpoint answers with "state", not "status". A missing reply or field is reported
            // as a failure, with null.
            if (result != null && result.has("state")) {
                if (result.getInt("state") == 0) {
                    if (this.callback != null) {
                        this.callback.onServiceExecuteSuccess(null);
                    }
                } else if (this.callback != null) {
                    this.callback.onServiceExecuteFailed(null);
                }
            } else if (this.callback != null) {
                this.callback.onServiceExecuteFailed(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onServiceExecuteFailed(null);
            }
        }
    }
}
