package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Both outcomes are posted to splashHandler rather than handled inline. Failure data must be a String
 * or null.
 */
class SplashServiceCallback implements ServiceCallback {
	final ActivitySplash owner;	
	SplashServiceCallback(ActivitySplash splash) {
		owner = splash;
	}
	
	@Override
	public void onServiceExecuteFailed(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		String message = (String) data;
		owner.splashHandler.post(new SplashErrorRunnable(this, message));
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		String userInfo = (String) data;
		owner.splashHandler.post(new SplashSuccessRunnable(this, userInfo));
	}
}
