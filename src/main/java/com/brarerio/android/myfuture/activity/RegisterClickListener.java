/*
 * Opens ActivityRegNew in registration mode, with "is_find_pwd" false and "is_person" carrying the
 * current phoneMode. It uses CLEAR_TOP so an existing ActivityRegNew in the task is brought back
 * rather than stacked again.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 注册
 */
class RegisterClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    RegisterClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            // 不执行
            return;
        }
        Intent i = new Intent(loginActivity, ActivityRegNew.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle data = new Bundle();
        data.putBoolean("is_person", this.loginActivity.phoneMode);
        data.putBoolean("is_find_pwd", false);
        i.putExtras(data);
        this.loginActivity.startActivity(i);
    }
}
