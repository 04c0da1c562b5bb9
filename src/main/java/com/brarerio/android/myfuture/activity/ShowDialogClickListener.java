/*
 * Click handler that asks ActivityJobSpaceTeacher to run recommendUser, ignoring clicks once the
 * activity has begun finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ShowDialogClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.recommendUser();
		}
	}
}
