/*
 * Posted by SubmitSettingServiceCallback on failure. Shows the given error text as a short toast
 * unless ActivitySubmitSetting is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class SubmitSettingToastRunnable implements Runnable {
	final SubmitSettingServiceCallback owner;
	private final String message;

	SubmitSettingToastRunnable(SubmitSettingServiceCallback callback,
		String toastMessage) {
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
