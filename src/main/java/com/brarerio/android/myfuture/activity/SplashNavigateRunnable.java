/*
 * Reposts itself every 100 ms until splashDone, then routes by isToSchool to routeToMainOrFill or
 * routeWhenAutoLogin and finishes the splash. It stops once the splash is finishing.
 */
package com.brarerio.android.myfuture.activity;

class SplashNavigateRunnable implements Runnable {
	final ActivitySplash owner;

	SplashNavigateRunnable(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void run() {
		if (!owner.isFinishing()) {
			if (owner.splashDone) {
				if (owner.isToSchool) {
					owner.routeToMainOrFill();
				} else {
					owner.routeWhenAutoLogin();
				}
				owner.finish();
			} else {
				owner.splashHandler.postDelayed(this, 100);
			}
		}
	}
}
