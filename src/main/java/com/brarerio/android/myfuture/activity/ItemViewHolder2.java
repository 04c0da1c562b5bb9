/*
 * Holds the title TextView for one ItemAdapter row, along with a reference to that adapter.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

class ItemViewHolder2 {
	final ItemAdapter owner;
	TextView titleView;

	ItemViewHolder2(ItemAdapter owner) {
		this.owner = owner;
	}
}
