/*
 * Back button handler for ActivityJobSpaceTeacher: the activity finishes only when handleBack()
 * returns false, so the activity gets the first chance to consume the press.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	BackClickListener3(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing() && !activity.handleBack()) {
			activity.finish();
		}
	}
}
