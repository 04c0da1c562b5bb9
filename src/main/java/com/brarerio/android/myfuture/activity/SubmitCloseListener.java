/*
 * Close handler that finishes ActivitySubmit, doing nothing once the activity is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SubmitCloseListener implements View.OnClickListener {
	final ActivitySubmit owner;
	SubmitCloseListener(ActivitySubmit submit) {
		owner = submit;
	}
	@Override
	public void onClick(View v) {
		if (!owner.isFinishing()) {
			owner.finish();
		}
	}
}
