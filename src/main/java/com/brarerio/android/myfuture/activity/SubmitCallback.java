package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Defines the callback when user clicks the submit button to
 * send comment data.
 */
class SubmitCallback implements ServiceCallback {
	/**
	 * Result of posting a comment. Both outcomes are posted to the UI thread because they touch
	 * dialogs and views.
	 */
	final ActivityComment activity;

	SubmitCallback(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		activity.runOnUiThread(new SubmitSuccessRunnable(this));
	}

	@Override
	public void onServiceExecuteFailed(Object msg) {
		activity.runOnUiThread(new SubmitErrorRunnable(this, msg));
	}

}
