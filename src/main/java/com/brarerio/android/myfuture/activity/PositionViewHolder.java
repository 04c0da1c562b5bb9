package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one position row (PositionListFragment.getPositionView) as its tag.
 */
class PositionViewHolder
{
	ImageView thumbnail;
	TextView topBadge;
	TextView company;
	TextView thousandsBadge;
	TextView hundredsBadge;
	TextView tensBadge;
	TextView onesBadge;
	TextView location;
	TextView subtitle;
	TextView salary;
	TextView pusher;
	TextView days;
}
