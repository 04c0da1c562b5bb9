/*
 * Caches the views of a job-post row for bindJobItem: up to three thumbnails, four job-type tags,
 * an optional link box and the more button that ExpandToggleListener flips.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class JobItemHolder 
{
	ImageView image;
	TextView title;
	TextView corpName;
	TextView content;
	LinearLayout container;
	LinearLayout imageRow;
	TextView moreButton;
	TextView address;
	RelativeLayout linkContainer;
	ImageView linkIcon;
	TextView linkTitle;
	ImageView[] thumbnails = new ImageView[3];
	TextView[] tags = new TextView[4];
}
