/*
 * Back button handler for ActivityLock: it calls goBack() unless the activity is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * @describe 返回
 */
class LockClickListener implements View.OnClickListener {
    final ActivityLock lockActivity;

    LockClickListener(ActivityLock activityLock) {
        lockActivity = activityLock;
    }

    @Override
    public void onClick(View v) {
        if (this.lockActivity.isFinishing()) {
            return;
        }
        this.lockActivity.goBack();
    }
}
