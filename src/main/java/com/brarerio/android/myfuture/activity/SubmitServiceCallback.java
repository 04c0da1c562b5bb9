/*
 * Result callback for ActivitySubmit's request. Unless the activity is finishing, each outcome
 * dismisses the dialog and posts a toast runnable to the activity's handler.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class SubmitServiceCallback implements ServiceCallback {
	final ActivitySubmit owner;

	SubmitServiceCallback(ActivitySubmit submit) {
		owner = submit;
	}

	@Override
	public void onServiceExecuteFailed(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		DialogUtil.dismissDialog();
		// Failure data must be a String or null, since any other type throws on this cast.
		String error = (String) data;
		owner.handler.post(new SubmitToastRunnable(this, error));
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		DialogUtil.dismissDialog();
		owner.handler.post(new SubmitCodeSentRunnable(this));
	}
}
