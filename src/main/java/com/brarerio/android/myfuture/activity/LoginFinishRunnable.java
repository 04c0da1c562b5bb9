/*
 * Last step of a successful login: it reaches the login activity through LoginSuccessRunnable's
 * callback and calls onLoginSuccess, with no finishing check of its own.
 */
package com.brarerio.android.myfuture.activity;

class LoginFinishRunnable implements Runnable {
    final LoginSuccessRunnable callback;

    LoginFinishRunnable(LoginSuccessRunnable successRunnable) {
        callback = successRunnable;
    }

    @Override
    public void run() {
        this.callback.callback.loginActivity.onLoginSuccess();
    }
}
