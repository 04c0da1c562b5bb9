package com.brarerio.android.myfuture.activity;

/**
 * First load of a paged list, posted loadDelay ms after its views are set up.
 */
class DelayedLoadTask implements Runnable {
	final PagedListFragment fragment;

	DelayedLoadTask(PagedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// autoRefresh only starts it on the page shown now; the others load on onShow.
		fragment.autoRefresh();
	}
}
