/*
 * Chooses the dialog from the activity's type: 1 opens the HR email dialog and any other value
 * opens the recommend dialog, each given the clicked view.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Opens a dialog depending on the detail type.
 */
class ToggleClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	ToggleClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.type == 1) {
			activity.showHrEmailDialog(v);
		} else {
			activity.showRecommendDialog(v);
		}
	}
}
