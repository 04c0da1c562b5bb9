/*
 * Delegates the back button of ActivityListSelection to its back() method unless the activity is
 * already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SelectionBackClickListener implements View.OnClickListener {
	final ActivityListSelection selection;

	SelectionBackClickListener(ActivityListSelection activityListSelection) {
		selection = activityListSelection;
	}

	public void onClick(View v) {
		if (!selection.isFinishing()) {
			selection.back();
		}
	}
}
