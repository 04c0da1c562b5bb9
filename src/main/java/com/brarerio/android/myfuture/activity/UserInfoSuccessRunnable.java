/*
 * Runs from the handler after user info arrives: it hands binding to UserInfoBindRunnable through
 * runOnUiThread, which runs at once on the UI thread or is queued otherwise, then dismisses the
 * progress dialog.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.util.DialogUtil;

class UserInfoSuccessRunnable implements Runnable {
	private final User user;
	final UserInfoCallback parent;

	UserInfoSuccessRunnable(UserInfoCallback parent, User user) {
		super();
		this.parent = parent;
		this.user = user;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			parent.activity.runOnUiThread(new UserInfoBindRunnable(this, user));
			DialogUtil.dismissProgressDialog();
		}
	}
}
