/*
 * Click handler bound to one option index i of ActivityLock. A click stores i as selectedIndex and
 * then calls refreshOptions.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * @describe 点击选项
 */
class LockItemClickListener implements View.OnClickListener {
    final ActivityLock lockActivity;
    int i;

    LockItemClickListener(ActivityLock activityLock, int i) {
        lockActivity = activityLock;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        if (this.lockActivity.isFinishing()) {
            return;
        }
        this.lockActivity.selectedIndex = i;
        this.lockActivity.refreshOptions();
    }
}
