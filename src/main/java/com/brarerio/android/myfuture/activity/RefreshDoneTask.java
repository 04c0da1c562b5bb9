package com.brarerio.android.myfuture.activity;

/**
 * Posted by PagedListFragment.refreshList(true) after a load: ends the pull-to-refresh spinner.
 */
class RefreshDoneTask implements Runnable {
	final PagedListFragment fragment;

	RefreshDoneTask(PagedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.listView != null)
			fragment.listView.onRefreshComplete();
	}
}
