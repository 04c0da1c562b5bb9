/*
 * On click, unless the activity is finishing, calls share() on the detail activity and then
 * dismisses its popup menu if one is held.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class CollectRefreshClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	CollectRefreshClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.share();
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
		}
	}
}
