package com.brarerio.android.myfuture.activity;

class SplashWaitEnterRunnable implements Runnable {
	final ActivitySplash owner;

	SplashWaitEnterRunnable(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void run() {
		if (owner.splashDone) {
			owner.routeWhenAutoLogin();
		} else {
			// Polls every 100 ms, with no limit, until splashDone is true.
			owner.handler5.postDelayed(owner.waitEnterTask, 100);
		}
	}
}
