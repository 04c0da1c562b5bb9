package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the six widgets of one comment row plus the owning activity; it has no behavior of its
 * own.
 */
class CommentViewHolder {
	TextView nameView;
	ImageView avatar;
	TextView contentView;
	TextView praiseView;
	ImageView praiseIcon;
	TextView timeView;
	final ActivityComment activity;

	CommentViewHolder(ActivityComment activity) {
		super();
		this.activity = activity;
	}
}
