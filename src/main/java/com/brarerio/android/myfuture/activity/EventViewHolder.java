/*
 * Caches the four views of a message row so recycled rows skip findViewById.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder
{
	ImageView thumbnail;
	TextView title;
	TextView date;
	TextView content;
}
