/*
 * Starts intents stored on MyApplication once the main screen is up. A launchIntent is always
 * started and then cleared. A shareIntent is started only for enterprise or verified users, but it
 * is cleared in every case. Nothing runs if the main activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

/**
 * 开始施行转发过来的
 */
class StartPendingIntentRunnable implements Runnable {
    final ActivityMain mainActivity;

    StartPendingIntentRunnable(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void run() {
        if (this.mainActivity.isFinishing()) {
            return;
        }
        if (MyApplication.getInstance().launchIntent != null) {
            Intent i = MyApplication.getInstance().launchIntent;
            this.mainActivity.startActivity(i);
            // Clearing after the start keeps a later run from starting the same intent again.
            MyApplication.getInstance().launchIntent = null;
        }
        if (MyApplication.getInstance().shareIntent != null) {
            if (UserService.getInstance().isEnterprise()
                    || UserService.getInstance().isVerified()) {
                Intent i = MyApplication.getInstance().shareIntent;
                this.mainActivity.startActivity(i);
            }

            // The share intent is cleared even when it was not started, so an unverified user's
            // share is dropped rather than kept for later.
            MyApplication.getInstance().shareIntent = null;
        }
    }
}
