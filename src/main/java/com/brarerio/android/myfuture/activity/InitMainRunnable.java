/*
 * Runnable that makes ActivityMain read its intent extras and then build its top bar, in that
 * order.
 */
package com.brarerio.android.myfuture.activity;

/**
 * 初始化主活动
 */
class InitMainRunnable implements Runnable {
    final ActivityMain mainActivity;

    InitMainRunnable(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void run() {
        this.mainActivity.readIntentExtras();
        this.mainActivity.initTopBar();
    }
}
