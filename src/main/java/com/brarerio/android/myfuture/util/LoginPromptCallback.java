package com.brarerio.android.myfuture.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.myfuture.activity.ActivityLoginNew;

/**
 * Confirm button of the login prompt: opens login with the same extras ensureLoggedIn sends.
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
		Intent it = new Intent(activity, ActivityLoginNew.class);
		Bundle val = new Bundle();
		val.putBoolean("back_to_main", backToMain);
		val.putBoolean("to_school", creatingSchool);
		it.putExtras(val);
		activity.startActivity(it);
	}
}
