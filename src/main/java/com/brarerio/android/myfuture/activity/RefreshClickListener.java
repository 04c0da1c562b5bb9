/*
 * On click, calls the detail activity's share() unless the activity is finishing; it does not
 * touch the popup.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	RefreshClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.share();
		}
	}
}
