/*
 * Runnable that sets ActivityMain's content view to the activity_main layout; view lookups into
 * that layout must happen after it has run.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;

/**
 * @describe 设置主活动的界面
 */
class SetMainLayoutRunnable implements Runnable {
    final ActivityMain mainActivity;

    SetMainLayoutRunnable(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void run() {
        this.mainActivity.setContentView(R.layout.activity_main);
    }
}
