/*
 * Closes ActivityLeaveWorld on every click, with no isFinishing check before finish().
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class LeaveWorldCloseClickListener implements View.OnClickListener {
	final ActivityLeaveWorld activity;

	LeaveWorldCloseClickListener(ActivityLeaveWorld activityLeaveWorld) {
		activity = activityLeaveWorld;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
