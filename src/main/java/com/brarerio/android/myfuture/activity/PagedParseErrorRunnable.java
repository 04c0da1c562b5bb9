/*
 * Reports any exception raised while handling a paged comment reply: it redraws the list, ends
 * pull-refresh and shows '解析数据错误' with the exception text, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class PagedParseErrorRunnable implements Runnable {
	private final Exception e;
	final PagedCommentLoadCallback parent;

	PagedParseErrorRunnable(PagedCommentLoadCallback parent, Exception e) {
		super();
		this.parent = parent;
		this.e = e;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			parent.activity.commentAdapter.notifyDataSetChanged();
			parent.activity.commentListView.onRefreshComplete();
			Toast.makeText(parent.activity, "解析数据错误" + e, Toast.LENGTH_SHORT).show();
		}
	}
}
