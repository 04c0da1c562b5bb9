/*
 * Starts ActivityVG from the login screen with no extras or flags, ignoring clicks once the login
 * activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开VG页面
 */
class OpenVgClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    OpenVgClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        Intent i = new Intent(loginActivity, ActivityVG.class);
        this.loginActivity.startActivity(i);
    }
}
