/*
 * Receives the outcome of a service call for ActivityAuthOrg and, unless the activity is
 * finishing, posts a UI runnable to its handler: PrivaceToastRunnable with the failure text, or
 * UpdateIdentityViewRunnable on success.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class AuthOrgServiceCallback2 implements ServiceCallback {
	final ActivityAuthOrg activity;

	AuthOrgServiceCallback2(ActivityAuthOrg activityAuthOrg) {
		activity = activityAuthOrg;
	}

	public void onServiceExecuteFailed(Object result) {
		if (!activity.isFinishing()) {
			// Failures must arrive as a String for this cast to hold.
			String message = (String) result;
			activity.handler.post(new PrivaceToastRunnable(this, message));
		}

		return;
	}

	public void onServiceExecuteSuccess(Object result) {
		if (!activity.isFinishing()) {
			activity.handler.post(new UpdateIdentityViewRunnable(this));
		}

		return;
	}
}
