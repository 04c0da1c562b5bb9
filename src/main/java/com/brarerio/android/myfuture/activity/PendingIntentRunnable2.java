/*
 * Starts intents held on MyApplication once the teacher space runs: a pending launch intent is
 * started as is, while a pending share intent is started only for enterprise or verified users.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

class PendingIntentRunnable2 implements Runnable {
	final ActivityJobSpaceTeacher activity;

	PendingIntentRunnable2(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void run() {
		if (!activity.isFinishing()) {
			if (MyApplication.getInstance().launchIntent != null) {
				Intent intent1 = MyApplication.getInstance().launchIntent;
				activity.startActivity(intent1);
				// Each field is cleared after handling so the same intent is not started again on
				// a later run.
				MyApplication.getInstance().launchIntent = null;
			}

			if (MyApplication.getInstance().shareIntent != null) {
				if (UserService.getInstance().isEnterprise() || UserService.getInstance().isVerified()) {
					Intent intent2 = MyApplication.getInstance().shareIntent;
					activity.startActivity(intent2);
				}

				// Cleared even when the user does not qualify, so an unstarted share intent is
				// dropped.
				MyApplication.getInstance().shareIntent = null;
			}
		}

	}
}
