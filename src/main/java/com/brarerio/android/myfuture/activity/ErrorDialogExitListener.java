/*
 * Second action of the splash error dialog built by SplashErrorRunnable: dismisses the dialog,
 * then finishes the splash activity.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class ErrorDialogExitListener implements ActionCallback {
	final SplashErrorRunnable owner;

	ErrorDialogExitListener(SplashErrorRunnable runnable) {
		owner = runnable;
	}

	@Override
	public void onResult(Object data) {
		DialogUtil.dismissDialog();
		owner.owner.owner.finish();
	}
}
