package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Listener for praise icon for each reply.
 */
class PraiseClickListener implements android.view.View.OnClickListener {
	private int position;
	final ActivityComment activity;

	public PraiseClickListener(ActivityComment activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// String entries in items are tab rows, the same test CommentAdapter uses, so clicks on
		// them do nothing.
		if (activity.items.get(position) instanceof String) {
			// For tabs, do nothing
		} else {
			activity.praiseComment(position, v);
		}
	}
}
