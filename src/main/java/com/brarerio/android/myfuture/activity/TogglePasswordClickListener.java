/*
 * Toggles password visibility on the login screen using ActivityRegNew.togglePasswordVisible,
 * which receives passwordInput, clearButton and the new showPassword value.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 切换密码是否显示的按钮事件
 */
class TogglePasswordClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    TogglePasswordClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        // The flag is flipped before the helper call so the helper gets the new state; for
        // example, false becomes true and the password is shown.
        this.loginActivity.showPassword = !this.loginActivity.showPassword;
        ActivityRegNew.togglePasswordVisible(this.loginActivity.passwordInput, this.loginActivity.clearButton,
                this.loginActivity.showPassword);
    }
}
