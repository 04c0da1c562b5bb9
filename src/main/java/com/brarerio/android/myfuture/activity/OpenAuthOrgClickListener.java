/*
 * Starts ActivityAuthOrg from the login screen, passing phoneMode as the "is_school" extra. Unlike
 * AuthOrRegisterClickListener, it opens this screen in either mode, so "is_school" may be true or
 * false here.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 打开学校或机构验证
 */
class OpenAuthOrgClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    OpenAuthOrgClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        Intent i = new Intent(loginActivity,
                ActivityAuthOrg.class);
        Bundle data = new Bundle();
        data.putBoolean("is_school", this.loginActivity.phoneMode);
        i.putExtras(data);
        this.loginActivity.startActivity(i);
    }
}
