/*
 * Menu action that opens ActivityFillInfoTeacher from the teacher space and then dismisses the
 * popup if one exists; clicks are ignored once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class FillInfoClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	FillInfoClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			Intent intent = new Intent(activity, ActivityFillInfoTeacher.class);
			activity.startActivity(intent);
			if (activity.popup != null) {
				activity.popup.dismiss();
			}
		}
	}
}
