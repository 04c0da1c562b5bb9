/*
 * After a comment submission fails, dismisses the progress dialog, ends pull-refresh and shows
 * '提交评论失败' followed by the message; the typed text is left in place.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SubmitErrorRunnable implements Runnable {
	private final Object msg;
	final SubmitCallback parent;

	SubmitErrorRunnable(SubmitCallback parent, Object msg) {
		super();
		this.parent = parent;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			parent.activity.commentListView.onRefreshComplete();
			Toast.makeText(parent.activity, "提交评论失败" + msg, Toast.LENGTH_SHORT).show();
		}
	}
}
