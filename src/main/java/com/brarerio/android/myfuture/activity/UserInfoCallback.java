/*
 * Receives the user-info result and posts follow-up work to the activity's handler: a User payload
 * goes to UserInfoSuccessRunnable, and a failure goes to MarkLoadedRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Provides a callback to waiting for parsed user information.
 */
class UserInfoCallback implements ServiceCallback {
	final ActivityDetailBase activity;

	UserInfoCallback(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onServiceExecuteSuccess(final Object data) {
		// Neither branch posts anything once the activity is finishing.
		if (!activity.isFinishing()) {
			// The success data must be a User; any other type throws ClassCastException.
			final User u = (User) data;
			activity.handler.post(new UserInfoSuccessRunnable(this, u));
		}
	}

	@Override
	public void onServiceExecuteFailed(Object msg) {
		if (!activity.isFinishing()) {
			final String fmsg = (String) msg;
			activity.handler.post(new MarkLoadedRunnable(this));
		}
	}
}
