/*
 * Switches the pager on each click, calling collapsePager while the activity's animating flag is
 * set and expandPager otherwise.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ToggleModeClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ToggleModeClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
		if (activity.animating) {
			activity.collapsePager();
		} else {
			activity.expandPager();
		}
	}
}
