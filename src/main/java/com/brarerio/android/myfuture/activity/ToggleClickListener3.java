/*
 * Opens a menu anchored on the title bar, using showPopup when isSelf() is true and showAltPopup
 * otherwise; ignored once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ToggleClickListener3 implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ToggleClickListener3(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (!activity.isFinishing()) {
			if (activity.isSelf()) {
				activity.showPopup(activity.titleBar);
			} else {
				activity.showAltPopup(activity.titleBar);
			}
		}
	}
}
