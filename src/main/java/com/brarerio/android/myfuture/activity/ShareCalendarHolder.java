/*
 * Caches the views of one ShareCalendarAdapter row and is stored as the row's tag, so recycled
 * rows skip the view lookups.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShareCalendarHolder {
	TextView dayText;
	TextView monthText;
	TextView titleText;
	TextView commentsText;
	RelativeLayout imageContainer;
	ImageView image;
	TextView refContent;
	TextView  timeText;
}
