package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * @describe 登录服务的回调处理
 */
class LoginServiceCallback implements ServiceCallback {
    /**
     * Login result handler. Both outcomes are posted to loginHandler, and nothing is posted once the
     * activity is finishing.
     */
    final ActivityLoginNew loginActivity;

    LoginServiceCallback(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onServiceExecuteFailed(Object reason) {
        if (this.loginActivity.isFinishing()) {
            // 不执行
            return;
        }
        // The failure reason is expected to be a String message.
        final String message = (String) reason;
        loginActivity.loginHandler.post(new LoginFailureRunnable(this, message));
    }

    @Override
    public void onServiceExecuteSuccess(Object obj) {
        if (this.loginActivity.isFinishing()) {
            // 不执行
            return;
        }
        // 登录成功，此处执行进一步的登录处理
        final String schoolName = (String) obj;
        // The success payload is expected to be the school name as a String.
        loginActivity.loginHandler.post(new LoginSuccessRunnable(this, schoolName));
    }
}
