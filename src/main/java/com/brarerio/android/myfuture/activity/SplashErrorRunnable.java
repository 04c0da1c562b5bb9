/*
 * Shows the please-login dialog on the splash after SplashServiceCallback reports a failure. The
 * body is the failure message, or auto_login_server_error when that is null.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.util.DialogUtil;

class SplashErrorRunnable implements Runnable {
	final SplashServiceCallback owner;
	private final String message;

	SplashErrorRunnable(SplashServiceCallback callback, String errMessage) {
		owner = callback;
		message = errMessage;
	}

	@Override
	public void run() {
		if (owner.owner.isFinishing()) {
			return;
		}
		try {
			String content;
			if (message != null) {
				content = message;
			} else {
				content = owner.owner.getString(R.string.auto_login_server_error);
			}
			// The to_login button runs ErrorDialogLoginListener and the other action
			// ErrorDialogExitListener. An exception here is only printed.
			DialogUtil.showConfirmDialogWithButtons(owner.owner, owner.owner.getString(R.string.please_login),
				content, true, true,
				owner.owner.getString(R.string.to_login),
				null, new ErrorDialogLoginListener(this),
				new ErrorDialogExitListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
