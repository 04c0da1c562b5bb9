/*
 * Skip handler for the splash. Under the splash's lock it sets splashFailed and cancels any
 * scheduled navigate task, which also keeps SplashInitTask from scheduling one later. It routes
 * through routeWhenAutoLogin at once if splashDone is set. Otherwise it starts
 * SplashWaitEnterRunnable, created only once so repeated taps add no polls.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SplashSkipListener implements View.OnClickListener {
	final ActivitySplash owner;

	SplashSkipListener(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void onClick(View v) {
		synchronized (owner) {
			if (owner.isFinishing()) {
				return;
			}
			synchronized (owner) {
				synchronized (owner) {
					owner.splashFailed = true;
					if (owner.navigateTask != null) {
						owner.splashHandler.removeCallbacks(owner.navigateTask);
					}
				}
				if (owner.splashDone) {
					owner.routeWhenAutoLogin();
				} else if (owner.waitEnterTask == null) {
					owner.waitEnterTask = new SplashWaitEnterRunnable(owner);
					owner.splashHandler.postDelayed(owner.waitEnterTask, 100);
				}
			}
		}
	}
}
