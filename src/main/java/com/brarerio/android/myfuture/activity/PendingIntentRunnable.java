/*
 * Starts intents parked on the application object once the job-space screen is running. A pending
 * launchIntent is started as is. A pending shareIntent is started only for enterprise or verified
 * users. Each slot is set to null after being handled, so a repeat run finds nothing to start.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

class PendingIntentRunnable implements Runnable {
    final ActivityJobSpace activity;

    PendingIntentRunnable(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            if (MyApplication.getInstance().launchIntent != null) {
                Intent intent = MyApplication.getInstance().launchIntent;
                activity.startActivity(intent);
                // Cleared after starting, so the same launch intent is delivered once.
                MyApplication.getInstance().launchIntent = null;
            }

            if (MyApplication.getInstance().shareIntent != null) {
                if (UserService.getInstance().isEnterprise() || UserService.getInstance().isVerified()) {
                    Intent intent = MyApplication.getInstance().shareIntent;
                    activity.startActivity(intent);
                }

                // Cleared even when the user check fails, so a share this user may not open is
                // dropped rather than retried later.
                MyApplication.getInstance().shareIntent = null;
            }
        }
    }
}
