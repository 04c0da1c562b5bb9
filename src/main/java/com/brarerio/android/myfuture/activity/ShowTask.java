package com.brarerio.android.myfuture.activity;

/**
 * Posted by PagedListFragment.onShow: a page that becomes current starts its first load.
 */
class ShowTask implements Runnable {
	final PagedListFragment fragment;

	ShowTask(PagedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.autoRefresh();
	}
}
