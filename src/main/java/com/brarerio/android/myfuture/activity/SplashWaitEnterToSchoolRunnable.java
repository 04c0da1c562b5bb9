package com.brarerio.android.myfuture.activity;

class SplashWaitEnterToSchoolRunnable implements Runnable {
	final ActivitySplash owner;

	SplashWaitEnterToSchoolRunnable(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void run() {
		if (owner.splashDone) {
			owner.routeToMainOrFill();
		} else {
			// Polls every 100 ms, with no limit, until splashDone is true, then routes.
			owner.splashHandler.postDelayed(owner.waitEnterToSchoolTask, 100);
		}
	}
}
