/*
 * Task run for ActivitySchool that uses up intents stored on MyApplication: a pending launch
 * intent is always started, while a pending share intent is started only for enterprise or
 * verified users.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

class PendingIntentTask implements Runnable {

    final ActivitySchool activity;

    PendingIntentTask(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            if (MyApplication.getInstance().launchIntent != null) {
                final Intent pendingIntent = MyApplication.getInstance().launchIntent;

                activity.startActivity(pendingIntent);
                // Cleared after it is started, so a later run does not start the same launch
                // intent again.
                MyApplication.getInstance().launchIntent = null;
            }

            if (MyApplication.getInstance().shareIntent != null) {
                if (UserService.getInstance().isEnterprise()
                        || UserService.getInstance().isVerified()) {
                    final Intent shareIntent = MyApplication.getInstance().shareIntent;

                    activity.startActivity(shareIntent);
                }

                // Cleared whether or not it was started, so a share held by a user who does not
                // qualify is dropped rather than kept for later.
                MyApplication.getInstance().shareIntent = null;
            }

        }
    }

}
