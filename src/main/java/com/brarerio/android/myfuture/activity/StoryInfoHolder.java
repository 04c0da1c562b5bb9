/*
 * Caches a story row's views, kept as the row's tag by SchoolStoryAdapter.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class StoryInfoHolder {
	ImageView thumbnail;
	TextView title;
	TextView exchangeName;
	TextView departmentInfo;	
	TextView commentCountView;	
	TextView topLabel;
}
