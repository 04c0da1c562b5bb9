/*
 * Caches one job row's views, including four tag slots that bindJobView fills from left to right.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class JobInfoHolder {
	ImageView thumbnail;
	TextView title;
	TextView departmentInfo;
	TextView[] tagViews = new TextView[4];
	RelativeLayout imageContainer;
	TextView extraLabel;
	TextView commentCountView;
	TextView topLabel;
}
