package com.brarerio.android.myfuture.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

/**
 * The pulling reloading listener for comment list view.
 */
class PullRefreshListener implements l {
	/**
	 * Pull-to-refresh hook for the comment list. It passes the result of h() straight through to
	 * loadItems.
	 */
	final ActivityComment activity;

	PullRefreshListener(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(e refreshView) {
		if (refreshView.h()) {
			activity.loadItems(true);
		} else {
			activity.loadItems(false);
		}
	}
}
