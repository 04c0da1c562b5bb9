/*
 * Middle step of a successful login, posted by LoginServiceCallback with the school name from the
 * service result. It dismisses the progress dialog, saves that school name for auto-login through
 * AppSettings, then hands off to LoginFinishRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.DialogUtil;

class LoginSuccessRunnable implements Runnable {
    final LoginServiceCallback callback;
    private final String schoolName;

    LoginSuccessRunnable(LoginServiceCallback serviceCallback, String name) {
        callback = serviceCallback;
        schoolName = name;
    }

    @Override
    public void run() {
        if (callback.loginActivity.isFinishing()) {
            // 不执行
            return;
        }

        // 关闭进度
        DialogUtil.dismissProgressDialog();

        // 记住当前的学校名称
        AppSettings
                .saveAutoLoginSchoolName(callback.loginActivity, this.schoolName);

        // If this already runs on the UI thread, runOnUiThread runs LoginFinishRunnable at once;
        // otherwise it is queued. Either way it runs after the school name has been saved.
        callback.loginActivity.runOnUiThread(new LoginFinishRunnable(this));
    }
}
