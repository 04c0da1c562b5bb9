/*
 * Click listener whose onClick has an empty body, so a click on the view it is attached to has no
 * effect.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	IdleClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
	}
}
