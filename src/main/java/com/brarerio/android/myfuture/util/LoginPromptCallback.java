/*
 * Confirm handler for the login prompt: it keeps the activity and the two flags and hands them to
 * DialogUtil.ensureLoggedIn, skipping a screen that is already finishing.
 */
package com.brarerio.android.myfuture.util;

import android.app.Activity;

/**
 * Confirm button of the login prompt: opens login as ensureLoggedIn does.
 */
class LoginPromptCallback implements ActionCallback {
	final Activity activity;
	private final boolean backToMain;
	private final boolean creatingSchool;

	LoginPromptCallback(Activity activity, boolean backToMain, boolean creatingSchool) {
		this.activity = activity;
		this.backToMain = backToMain;
		this.creatingSchool = creatingSchool;
	}

	@Override
	public void onResult(Object data) {
		if (activity.isFinishing()) {
			return;
		}
		DialogUtil.ensureLoggedIn(activity, backToMain, creatingSchool);
	}
}
