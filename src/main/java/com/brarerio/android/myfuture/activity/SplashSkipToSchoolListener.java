/*
 * To-school skip handler. Under the splash's lock it sets splashFailed and removes any pending
 * navigate task. It calls routeToMainOrFill at once when splashDone is set. Otherwise it posts one
 * SplashWaitEnterToSchoolRunnable, and later taps reuse the existing one.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SplashSkipToSchoolListener implements View.OnClickListener {
	final ActivitySplash owner;

	SplashSkipToSchoolListener(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void onClick(View v) {
		synchronized (owner) {
			if (owner.isFinishing()) {
				return;
			}
			synchronized (owner) {
				owner.splashFailed = true;
				if (owner.navigateTask != null) {
					owner.splashHandler.removeCallbacks(owner.navigateTask);
				}
			}
			if (owner.splashDone) {
				owner.routeToMainOrFill();
			} else if (owner.waitEnterToSchoolTask == null) {
				owner.waitEnterToSchoolTask = new SplashWaitEnterToSchoolRunnable(owner);
				owner.splashHandler.postDelayed(owner.waitEnterToSchoolTask, 100);
			}
		}
	}
}
