/*
 * Login result callback for the splash. Each outcome dismisses the dialog, then posts a runnable
 * to splashHandler unless the splash is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class LoginServiceCallback2 implements ServiceCallback {
	final ActivitySplash owner;

	LoginServiceCallback2(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void onServiceExecuteFailed(Object data) {
		DialogUtil.dismissDialog();
		if (!owner.isFinishing()) {
			// Failure data must be an Integer code. Null fails on unboxing, and any other type
			// fails on the cast.
			int code = (Integer) data;
			owner.splashHandler.post(new LoginFailureRunnable2(this, code));
		}
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		DialogUtil.dismissDialog();
		if (!owner.isFinishing()) {
			owner.splashHandler.post(new LoginSuccessRunnable2(this));
		}
	}
}
