package com.brarerio.android.myfuture.activity;

/**
 * Refreshes the comment list on the UI thread after the delay.
 */
class DelayedRefreshRunnable implements Runnable {
	final DelayedRefreshThread parent;

	DelayedRefreshRunnable(DelayedRefreshThread parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		// The activity may have started finishing during the wait, so this is checked again.
		if (!parent.activity.isFinishing()) {
			parent.activity.commentAdapter.notifyDataSetChanged();
			parent.activity.commentListView.onRefreshComplete();
		}
	}
}
