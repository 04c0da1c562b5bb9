/*
 * Takes the save outcome from the user service and posts an InputSelJobResultTask to the
 * activity's handler, so the toast and finish run through that handler.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Save result of ActivityInputSelJob, handed to InputSelJobResultTask on the handler.
 */
class InputSelJobServiceCallback implements ServiceCallback {
	final ActivityInputSelJob input;

	InputSelJobServiceCallback(ActivityInputSelJob input) {
		this.input = input;
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		// Checked again inside the task, since the activity may begin finishing between the post
		// and the run.
		if (input.isFinishing()) {
			return;
		}
		// The result is cast to String and becomes the toast text; the task treats any non-null
		// message as failure.
		input.handler.post(new InputSelJobResultTask(this, (String) result));
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if (input.isFinishing()) {
			return;
		}
		input.handler.post(new InputSelJobResultTask(this, null));
	}
}
