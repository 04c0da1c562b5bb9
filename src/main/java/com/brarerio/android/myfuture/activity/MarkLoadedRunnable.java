/*
 * Runs when user info fails to load: it dismisses the progress dialog and sets the activity's
 * showHint flag, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

class MarkLoadedRunnable implements Runnable {
	final UserInfoCallback parent;

	MarkLoadedRunnable(UserInfoCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			parent.activity.showHint = true;
		}
	}
}
