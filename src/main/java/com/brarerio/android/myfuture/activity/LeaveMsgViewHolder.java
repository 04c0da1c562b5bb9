/*
 * Holds the views of one inflated leave-message row, filled in by LeaveMsgAdapter.getView and
 * stored as the row's tag.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class LeaveMsgViewHolder {
	final ActivityLeaveWorld activity;

	TextView nick;
	TextView time;
	TextView content;
	TextView replyView;
	ImageView avatar;
	ImageView badge;

	LeaveMsgViewHolder(ActivityLeaveWorld activityLeaveWorld) {
		activity = activityLeaveWorld;
	}
}
