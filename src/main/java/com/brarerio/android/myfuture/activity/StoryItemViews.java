/*
 * StoryAdapter keeps this holder in a list_item_story row's tag to avoid repeated findViewById
 * calls.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class StoryItemViews {
	ImageView icon;
	TextView titleView;
	TextView replyTimeView;
	TextView authorView;
	TextView heightView;
}
