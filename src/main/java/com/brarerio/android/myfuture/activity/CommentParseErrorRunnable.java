/*
 * After a comment reply fails to parse, redraws the list, ends pull-refresh and shows '解析数据错误'
 * with the exception text appended.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import org.json.JSONException;

class CommentParseErrorRunnable implements Runnable {
	private final JSONException e;
	final CommentLoadCallback parent;

	CommentParseErrorRunnable(CommentLoadCallback parent, JSONException e) {
		super();
		this.parent = parent;
		this.e = e;
	}

	@Override
	public void run() {
		parent.activity.commentAdapter.notifyDataSetChanged();
		parent.activity.commentListView.onRefreshComplete();
		// The exception's toString, its class name and message, ends the toast text.
		Toast.makeText(parent.activity, "解析数据错误" + e, Toast.LENGTH_SHORT).show();
	}
}
