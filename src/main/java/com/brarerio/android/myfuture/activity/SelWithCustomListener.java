/*
 * Save callback of ActivityInputSelWithCustom: each outcome is posted to the activity's handler as
 * a SelWithCustomResultTask, with the failure text or null for success, and is dropped once the
 * screen is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class SelWithCustomListener implements ServiceCallback {
	final ActivityInputSelWithCustom input;

	SelWithCustomListener(ActivityInputSelWithCustom input) {
		this.input = input;
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		if (input.isFinishing()) {
			return;
		}
		// The failure result is taken as the text the task will show.
		input.handler.post(new SelWithCustomResultTask(this, (String) result));
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if (input.isFinishing()) {
			return;
		}
		input.handler.post(new SelWithCustomResultTask(this, null));
	}
}
