/*
 * The only statement returns early when the activity is finishing, so a click has no effect either
 * way.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	NoopClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
	}
}
