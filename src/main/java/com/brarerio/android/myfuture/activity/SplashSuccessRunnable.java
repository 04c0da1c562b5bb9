package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.DialogUtil;

class SplashSuccessRunnable implements Runnable {
	final SplashServiceCallback owner;
	private final String message;

	SplashSuccessRunnable(SplashServiceCallback callback, String userInfo) {
		owner = callback;
		message = userInfo;
	}

	/**
	 * Saves the user info and sets splashDone, which the waiting and navigate runnables poll
	 * before routing.
	 */
	@Override
	public void run() {
		if (owner.owner.isFinishing()) {
			return;
		}
		AppSettings.saveAutoLoginSchoolName(owner.owner, message);
		owner.owner.splashDone = true;
		DialogUtil.dismissDialog();
	}
}
