/*
 * Holds the views of one activity row. JoinListFragment.bindActiveItem fills it and stores it as
 * the row's tag so the row can be reused.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ActiveItemHolder {
	ImageView image;
	TextView title;
	TextView categoryLabel;
	TextView commentCount;
	TextView time;
	TextView address;
	RelativeLayout container;
}
