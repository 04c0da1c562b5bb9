/*
 * Posted by SubmitServiceCallback on failure. Toasts the error text briefly, doing nothing once
 * ActivitySubmit is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class SubmitToastRunnable implements Runnable {
	final SubmitServiceCallback owner;
	private final String message;

	SubmitToastRunnable(SubmitServiceCallback callback, String toastMessage) {
		owner = callback;
		message = toastMessage;
	}

	@Override
	public void run() {
		if (owner.owner.isFinishing()) {
			return;
		}
		Toast.makeText(owner.owner, message, Toast.LENGTH_SHORT).show();
	}
}
