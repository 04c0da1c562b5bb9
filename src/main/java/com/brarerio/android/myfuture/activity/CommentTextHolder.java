package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

/**
 * Holds the TextView of one tab row together with its owning comment activity.
 */
class CommentTextHolder {
	TextView textView;
	final ActivityComment activity;

	CommentTextHolder(ActivityComment activity) {
		super();
		this.activity = activity;
	}
}
