/*
 * Handles a failed save on the activity's handler. Unless the activity is finishing, it dismisses
 * the progress dialog and shows the service's message as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class AutoCompleteFailureTask implements Runnable {
	final AutoCompleteServiceCallback callback;
	private final String message;

	AutoCompleteFailureTask(AutoCompleteServiceCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		if (callback.complete.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.complete, message, Toast.LENGTH_SHORT).show();
	}
}
