/*
 * Closes the login screen. When backToMain is set, it first opens the main screen through
 * ActivitySplash.openMain, passing false.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 关闭登录
 */
class FinishLoginClickListener implements View.OnClickListener {
    final ActivityLoginNew loginActivity;

    FinishLoginClickListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public void onClick(View v) {
        if (this.loginActivity.isFinishing()) {
            return;
        }
        // openMain runs before finish(), so the main screen is started while the login activity is
        // still alive to serve as its context.
        if (this.loginActivity.backToMain) {
            ActivitySplash.openMain(this.loginActivity, false);
        }
        this.loginActivity.finish();
    }
}
