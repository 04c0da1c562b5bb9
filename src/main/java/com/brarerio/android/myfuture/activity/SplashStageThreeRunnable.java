/*
 * Runnable that calls playLogoAnimation on the splash, letting that step be posted to a handler.
 */
package com.brarerio.android.myfuture.activity;

class SplashStageThreeRunnable implements Runnable {
	final ActivitySplash owner;
	SplashStageThreeRunnable(ActivitySplash participant) {
		owner = participant;
	}
	@Override
	public void run() {
		owner.playLogoAnimation();
	}
}
