/*
 * Handles a failed profile update on the activity's handler. Unless the activity is finishing, it
 * dismisses the progress dialog and toasts the service's message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class FillInfoFailureTask implements Runnable {

	final FillInfoServiceCallback callback;
	private final String message;

	FillInfoFailureTask(FillInfoServiceCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		if (callback.fillInfo.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.fillInfo, message, Toast.LENGTH_SHORT).show();
	}
}
