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
			owner.splashHandler.postDelayed(owner.waitEnterTask, 100);
		}
	}
}
