/*
 * Caches the views of a compact job row for bindCompactItem. Its four tag slots match the four
 * jobtype flag positions.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CompactItemHolder 
{
	ImageView image;
	TextView title;
	TextView corpName;
	TextView badge;
	TextView address;
	RelativeLayout container;
	TextView[] tags = new TextView[4];
}
