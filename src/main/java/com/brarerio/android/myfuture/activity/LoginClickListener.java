/*
 * Validates the login form and starts a login. The account is checked as a phone number in
 * phoneMode, or as an account name otherwise, and then the password is checked. Only when both
 * pass does it show a "logging in" progress dialog and call UserService.login with the activity's
 * listener.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 登录按钮事件
 */
class LoginClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    LoginClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        String account = this.loginActivity.accountInput.getText().toString();
        String password = this.loginActivity.passwordInput.getText()
                .toString();
        // The password is checked only after the account passes. If either check fails, no request
        // is sent and no dialog appears.
        if (this.loginActivity.phoneMode ? FormValidator.validatePhone(
                this.loginActivity, account) : FormValidator.validateAccount(this.loginActivity,
                account)) {
            if (FormValidator
                    .validatePassword(this.loginActivity, password)) {
                DialogUtil.showProgressDialog((Context) this.loginActivity, "登录中...");
                UserService.getInstance().login(account,
                        password, this.loginActivity.listener);
            }
        }
    }
}
