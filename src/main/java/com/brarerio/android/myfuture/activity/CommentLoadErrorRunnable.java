/*
 * After a comment load fails, redraws the list, ends its pull-refresh state and shows '加载数据错误'
 * followed by the failure message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class CommentLoadErrorRunnable implements Runnable {
	private final Object msg;
	final CommentLoadCallback parent;

	CommentLoadErrorRunnable(CommentLoadCallback parent, Object msg) {
		super();
		this.parent = parent;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			// Nothing here runs once the activity is finishing.
			parent.activity.commentAdapter.notifyDataSetChanged();
			parent.activity.commentListView.onRefreshComplete();
			Toast.makeText(parent.activity, "加载数据错误" + msg, Toast.LENGTH_SHORT).show();
		}
	}
}
