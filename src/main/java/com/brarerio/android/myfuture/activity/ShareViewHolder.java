/*
 * Plain holder grouping one share row's text views and its icon.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
	TextView dateText;
	TextView statusText;
	TextView commentsText;
	TextView titleText;
	TextView timeText;
	TextView subtitleText;
	ImageView icon;
}
