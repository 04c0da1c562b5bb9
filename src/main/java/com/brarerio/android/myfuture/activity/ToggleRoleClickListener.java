/*
 * Button version of RoleSwipeListener's fling: it inverts phoneMode and then calls updateModeUi so
 * the login screen redraws for the other mode. Clicks are ignored once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 切换角色
 */
class ToggleRoleClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    ToggleRoleClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        this.loginActivity.phoneMode = !this.loginActivity.phoneMode;
        this.loginActivity.updateModeUi();
    }
}
