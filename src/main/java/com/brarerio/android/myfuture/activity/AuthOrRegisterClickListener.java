/*
 * Sends a login-screen button press to one of two screens, chosen by the activity's phoneMode
 * flag. When the flag is off it opens ActivityAuthOrg; when it is on it opens ActivityRegNew in
 * registration mode. Each branch copies phoneMode into the extras so the target screen knows the
 * current mode.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 认证/注册按钮事件
 */
class AuthOrRegisterClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    AuthOrRegisterClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        // Ignores the click once the activity is finishing, so no screen is started from a closing
        // one.
        if (this.loginActivity.isFinishing()) {
            return;
        }
        if (!this.loginActivity.phoneMode) {
            // 往认证页面跳转
            Intent i = new Intent(loginActivity,
                    ActivityAuthOrg.class);
            Bundle data = new Bundle();
            // phoneMode is false on this path, so "is_school" is always sent as false.
            data.putBoolean("is_school", this.loginActivity.phoneMode);
            i.putExtras(data);
            this.loginActivity.startActivity(i);
        } else {
            // 注册界面
            Intent i = new Intent(loginActivity, ActivityRegNew.class);
            // CLEAR_TOP removes any activities above an existing ActivityRegNew in the task, so
            // that screen comes back to the top and a second copy is not stacked.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle data = new Bundle();
            // phoneMode is true on this path, so "is_person" is always true, and "is_find_pwd"
            // false selects registration over password recovery.
            data.putBoolean("is_person", this.loginActivity.phoneMode);
            data.putBoolean("is_find_pwd", false);
            i.putExtras(data);
            this.loginActivity.startActivity(i);
        }
    }
}
