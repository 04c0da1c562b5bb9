/*
 * A lazily created singleton that hands each captcha check to the shared thread pool as a
 * CaptchaVerifyTask. That task reads clientVersion and calls addCommonParams on this instance
 * while it builds its form.
 */
package com.brarerio.android.myfuture.service;

import java.util.ArrayList;

public class CaptchaManager {
    private static CaptchaManager instance;
    String clientVersion;
    boolean enabled;

    private CaptchaManager() {
        this.enabled = false;
    }

    public static CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    void addCommonParams(ArrayList arrayList) {
    }

    /**
     * Returns at once. The outcome arrives later on a pool thread through serviceCallback, which
     * may be null.
     */
    public void verifyCaptcha(String str, String str2, ServiceCallback serviceCallback) {
        CaptchaVerifyTask captchaVerifyTask = new CaptchaVerifyTask(this, str, str2, serviceCallback);
        TaskExecutor.getExecutor().execute(captchaVerifyTask);
    }
}
