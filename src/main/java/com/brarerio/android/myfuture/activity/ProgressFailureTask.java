/*
 * Reports a failure for an AuthOrgCallback on the handler. Unless that callback's activity is
 * finishing, it dismisses the progress dialog and toasts the message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ProgressFailureTask implements Runnable {

	final AuthOrgCallback activity;
	private final String message;

	ProgressFailureTask(AuthOrgCallback activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.activity.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
	}
}
