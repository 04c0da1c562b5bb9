/*
 * Empties the login activity's account field on click.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 清空文本
 */
class ClearTextClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    ClearTextClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        // Does nothing when accountInput has not been assigned yet, or when the activity is
        // finishing.
        if (this.loginActivity.accountInput != null) {
            this.loginActivity.accountInput.setText("");
        }
    }
}
