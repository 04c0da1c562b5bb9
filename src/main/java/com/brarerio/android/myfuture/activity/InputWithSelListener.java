/*
 * Takes the save outcome from the user service and posts an InputWithSelResultTask to the
 * activity's handler, so the dialog, toast and finish run through it.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Save result of ActivityInputWithSel, handed to InputWithSelResultTask on the handler.
 */
class InputWithSelListener implements ServiceCallback {
	final ActivityInputWithSel input;

	InputWithSelListener(ActivityInputWithSel input) {
		this.input = input;
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		// Checked again inside the task, because the activity may start finishing between the post
		// and the run.
		if (input.isFinishing()) {
			return;
		}
		// The result is cast to String and shown as the toast; the task treats a non-null message
		// as failure.
		input.handler.post(new InputWithSelResultTask(this, (String) result));
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if (input.isFinishing()) {
			return;
		}
		input.handler.post(new InputWithSelResultTask(this, null));
	}
}
