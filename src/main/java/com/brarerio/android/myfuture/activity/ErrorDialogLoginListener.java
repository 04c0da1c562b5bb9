/*
 * Login action of the splash error dialog: opens ActivityLoginNew with to_school false, then
 * dismisses the dialog and finishes the splash.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.myfuture.util.ActionCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class ErrorDialogLoginListener implements ActionCallback{
	final SplashErrorRunnable owner;
	ErrorDialogLoginListener(SplashErrorRunnable runnable) {
		owner = runnable;
	}

	@Override
	public void onResult(Object data) {
		// owner.owner.owner walks from SplashErrorRunnable through SplashServiceCallback to the
		// ActivitySplash.
		Intent intent = new Intent(owner.owner.owner, ActivityLoginNew.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("to_school", false);
		intent.putExtras(bundle);
		owner.owner.owner.startActivity(intent);
		DialogUtil.dismissDialog();
		owner.owner.owner.finish();
	}
}
