/*
 * Receives the result of submitting a leave message and keeps the submitted text, so that on
 * success it can be passed on and shown in the list locally.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class LeaveSubmitCallback implements ServiceCallback {
	final ActivityLeaveWorld leaveWorldActivity;
	private final String message;

	LeaveSubmitCallback(ActivityLeaveWorld activityLeaveWorld, String message) {
		leaveWorldActivity = activityLeaveWorld;
		this.message = message;
	}

	/**
	 * Both outcomes are moved onto the UI thread and are skipped once the activity is finishing.
	 */
	public void onServiceExecuteFailed(Object result) {
		if (!this.leaveWorldActivity.isFinishing()) {
			this.leaveWorldActivity.runOnUiThread(new LeaveSubmitFailRunnable(this, result));
		}
	}

	public void onServiceExecuteSuccess(Object result) {
		if (!this.leaveWorldActivity.isFinishing()) {
			this.leaveWorldActivity.runOnUiThread(new LeaveSubmitSuccessRunnable(this, this.message));
		}
	}
}
