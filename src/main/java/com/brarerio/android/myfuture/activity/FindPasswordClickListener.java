/*
 * Opens ActivityRegNew in password-recovery mode: "is_find_pwd" is true, and "is_person" carries
 * the login activity's current phoneMode.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 找回密码
 */
class FindPasswordClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    FindPasswordClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        Intent i = new Intent(loginActivity, ActivityRegNew.class);
        // Builds the same target and flags as RegisterClickListener; only "is_find_pwd" differs.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle data = new Bundle();
        data.putBoolean("is_person", this.loginActivity.phoneMode);
        data.putBoolean("is_find_pwd", true);
        i.putExtras(data);
        this.loginActivity.startActivity(i);
    }
}
