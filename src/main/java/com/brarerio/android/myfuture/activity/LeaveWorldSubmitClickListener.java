/*
 * Forwards every click straight to ActivityLeaveWorld.sendLeaveMessage, with no finishing check of
 * its own.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class LeaveWorldSubmitClickListener implements View.OnClickListener {
	final ActivityLeaveWorld activity;

	LeaveWorldSubmitClickListener(ActivityLeaveWorld activityLeaveWorld) {
		activity = activityLeaveWorld;
	}

	public void onClick(View v) {
		activity.sendLeaveMessage();
	}
}
