/*
 * Waits one second off the UI thread, then posts DelayedRefreshRunnable to the UI thread to
 * refresh the comment list.
 */
package com.brarerio.android.myfuture.activity;

class DelayedRefreshThread extends Thread {
	final ActivityComment activity;

	DelayedRefreshThread(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// The constructor gave no Runnable, so super.run() does nothing.
		super.run();
		if (!activity.isFinishing()) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				// An interruption only cuts the wait short; the refresh is still posted.
				e.printStackTrace();
			}
			activity.runOnUiThread(new DelayedRefreshRunnable(this));
		}
	}
}
