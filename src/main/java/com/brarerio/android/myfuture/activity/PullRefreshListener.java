package com.brarerio.android.myfuture.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The pulling reloading listener for comment list view.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
	/**
	 * Pull-to-refresh hook for the comment list. It passes the pull-down flag straight through to
	 * refreshAll.
	 */
	final ActivityComment activity;

	PullRefreshListener(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			activity.refreshAll(true);
		} else {
			activity.refreshAll(false);
		}
	}
}
