/*
 * Relays the result of the organization authentication request to the activity's handler: a
 * failure posts ProgressFailureTask with the message, and a success posts VerifyCodeSentRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Callback for the organization authentication request.
 */
class AuthOrgCallback implements ServiceCallback {
	final ActivityAuthOrg activity;

	AuthOrgCallback(ActivityAuthOrg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onServiceExecuteFailed(Object msg) {
		// Nothing is posted once the activity is finishing.
		if (!activity.isFinishing()) {
			// The failure payload must be a String; any other type throws ClassCastException here.
			String s = (String) msg;
			activity.handler.post(new ProgressFailureTask(this, s));
		}
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		if (!activity.isFinishing()) {
			activity.handler.post(new VerifyCodeSentRunnable(this));
		}
	}
}
