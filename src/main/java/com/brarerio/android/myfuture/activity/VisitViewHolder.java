/*
 * Caches the views of a visitor row so recycled rows skip findViewById.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class VisitViewHolder
{
	ImageView thumbnail;
	TextView title;
	TextView date;
	TextView visitInfo;
}
