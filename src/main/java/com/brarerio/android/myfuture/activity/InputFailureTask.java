/*
 * Handles a failed input save on the activity's handler. Unless the activity is finishing, it
 * dismisses the progress dialog and toasts the service's message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class InputFailureTask implements Runnable {
	final InputServiceCallback callback;
	private final String message;

	InputFailureTask(InputServiceCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		if (callback.input.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.input, message, Toast.LENGTH_SHORT).show();
	}

}
