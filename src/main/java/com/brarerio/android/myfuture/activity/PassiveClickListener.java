/*
 * Click listener with an empty onClick, so clicks on its view have no effect.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class PassiveClickListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	PassiveClickListener(ActivityJobSpaceTeacher activityJobSpaceTeacher) {
		activity = activityJobSpaceTeacher;
	}

	public void onClick(View v) {
	}
}
