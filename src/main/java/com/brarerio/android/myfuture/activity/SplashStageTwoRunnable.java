/*
 * Runnable that calls bindListeners on the splash, letting that step be posted to a handler.
 */
package com.brarerio.android.myfuture.activity;

class SplashStageTwoRunnable implements Runnable {
	final ActivitySplash owner;
	SplashStageTwoRunnable(ActivitySplash participant) {
		owner = participant;
	}
	@Override
	public void run() {
		owner.bindListeners();
	}
}
