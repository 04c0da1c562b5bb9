package com.brarerio.android.myfuture.activity;

import android.view.View;

class SplashSkipToSchoolListener implements View.OnClickListener {
	final ActivitySplash owner;

	SplashSkipToSchoolListener(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void onClick(View v) {
		// Like skip, but routes through routeToMainOrFill. waitEnterToSchoolRunnable is created
		// once, so repeated taps start only one 100 ms poll.
		synchronized (owner) {
			if (owner.isFinishing()) {
				return;
			}
			synchronized (owner) {
				owner.skipClicked = true;
				if (owner.navigateRunnable != null) {
					owner.handler5.removeCallbacks(owner.navigateRunnable);
				}
			}
			if (owner.loginReady) {
				owner.routeToMainOrFill();
			} else if (owner.waitEnterToSchoolRunnable == null) {
				owner.waitEnterToSchoolRunnable = new SplashWaitEnterToSchoolRunnable(owner);
				owner.handler5.postDelayed(owner.waitEnterToSchoolRunnable, 100);
			}
		}
	}
}
