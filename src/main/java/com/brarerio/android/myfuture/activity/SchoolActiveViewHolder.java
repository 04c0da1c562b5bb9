/*
 * Caches the five views of a school-activity row, read back through the row's tag.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SchoolActiveViewHolder
{
	ImageView thumbnail;
	TextView title;
	TextView department;
	TextView commentCount;
	TextView topBadge;
}
