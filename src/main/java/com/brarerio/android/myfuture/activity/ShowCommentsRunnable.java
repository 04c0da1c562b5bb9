package com.brarerio.android.myfuture.activity;

/**
 * Merges a loaded batch into the list on the UI thread: the ListView must not see items change
 * from a worker thread.
 */
class ShowCommentsRunnable implements Runnable {
	final ActivityComment activity;
	private final boolean reload;

	ShowCommentsRunnable(ActivityComment activity, boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.onTabSelected(0, reload);
		}
	}
}
