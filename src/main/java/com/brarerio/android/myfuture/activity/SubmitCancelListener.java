/*
 * Cancel handler that finishes ActivitySubmit, skipping the call when the activity is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SubmitCancelListener implements View.OnClickListener {
	final ActivitySubmit owner;
	SubmitCancelListener(ActivitySubmit submit) {
		owner = submit;
	}
	@Override
	public void onClick(View v) {
		if (!owner.isFinishing()) {
			owner.finish();
		}
	}

}
