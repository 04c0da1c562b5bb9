/*
 * Caches one activity row's views so bindActivityView can refill a recycled row without new
 * lookups.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ActivityInfoHolder {
	ImageView thumbnail;
	RelativeLayout container;
	TextView title;
	TextView timeView;
	TextView addressView;
	TextView commentCountView;
	TextView typeLabel;
	TextView topLabel;
}
