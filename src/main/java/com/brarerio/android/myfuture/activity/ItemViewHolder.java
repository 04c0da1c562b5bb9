/*
 * Caches the child views of one news row so a recycled row skips findViewById; buildItemView
 * stores it as the row's tag.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{
    TextView commentCount;
    ImageView image;
    TextView source;
    TextView subtitle;
    TextView title;
    TextView topBadge;
}
