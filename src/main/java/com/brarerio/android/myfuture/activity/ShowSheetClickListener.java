/*
 * Click handler that asks ActivityJobSpaceTeacher to run recommendUser, ignoring clicks once the
 * activity has begun finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShowSheetClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ShowSheetClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.recommendUser();
		}
	}
}
