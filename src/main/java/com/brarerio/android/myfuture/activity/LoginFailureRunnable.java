/*
 * Runs on the login handler after a failed login, posted by LoginServiceCallback with the
 * service's reason string. Unless the login activity is finishing, it dismisses the progress
 * dialog and shows the message as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class LoginFailureRunnable implements Runnable {
    final LoginServiceCallback callback;
    private final String message;

    LoginFailureRunnable(LoginServiceCallback serviceCallback, String message) {
        callback = serviceCallback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback.loginActivity.isFinishing()) {
            // 不执行
            return;
        }
        // 登录失败处理
        DialogUtil.dismissProgressDialog();
        // Builds the toast from the activity's base context rather than from the activity itself.
        Toast.makeText(callback.loginActivity.getBaseContext(), this.message,
                Toast.LENGTH_SHORT).show();
    }
}
