/*
 * Forwards a click to the detail activity's showPopupMenu, passing the clicked view along.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ActionClickListener implements android.view.View.OnClickListener {
	final ActivityDetailBase activity;

	ActionClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupMenu(v);
	}
}
