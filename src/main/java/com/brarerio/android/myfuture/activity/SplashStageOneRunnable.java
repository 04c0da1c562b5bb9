/*
 * Runnable that calls readPreferences on the splash, letting that step be posted to a handler.
 */
package com.brarerio.android.myfuture.activity;

class SplashStageOneRunnable implements Runnable {
	final ActivitySplash owner;
	SplashStageOneRunnable(ActivitySplash participant) {
		owner = participant;
	}
	@Override
	public void run() {
		owner.readPreferences();
	}
}
