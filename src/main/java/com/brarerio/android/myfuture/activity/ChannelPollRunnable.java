/*
 * Polls AppSettings.serverUrl every 100 ms on splashHandler, counting runs in skipCount. It starts
 * loadTask once a URL is set, or once skipCount reaches 20, resetting the URL first in that case.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.AppSettings;

class ChannelPollRunnable implements Runnable {
	final ActivitySplash owner;
	
	ChannelPollRunnable(ActivitySplash participant) {
		owner = participant;
	}
	
	@Override
	public void run() {
		owner.skipCount++;
		if (AppSettings.serverUrl == null || AppSettings.serverUrl.length() == 0) {
			if (owner.skipCount < 20) {
				owner.splashHandler.postDelayed(this, 100);
			} else {
				AppSettings.resetServerUrl();
				owner.loadTask.execute();
			}
		} else {
			owner.loadTask.execute();
		}
	}
}
