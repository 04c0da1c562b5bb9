/*
 * Dismisses ActivityJobSpaceTeacher's popup when clicked, doing nothing if the activity is
 * finishing or no popup exists.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class HidePopupClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	HidePopupClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			if (activity.popup != null) {
				activity.popup.dismiss();
			}
		}
	}
}
