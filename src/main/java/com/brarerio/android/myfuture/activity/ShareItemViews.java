/*
 * FeedItemRenderer stores this holder in a list_item row's tag, so recycled rows skip the
 * findViewById lookups.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemViews {
	ImageView icon;
	TextView badge;
	TextView titleView;
	TextView summaryView;
	TextView sourceView;
	TextView commentView;
}
