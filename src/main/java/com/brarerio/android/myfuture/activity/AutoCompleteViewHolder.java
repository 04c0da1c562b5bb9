package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

/**
 * Row holder tied to its owning AutoCompleteAdapter.
 */
class AutoCompleteViewHolder {
	final AutoCompleteAdapter owner;
	TextView textView;

	AutoCompleteViewHolder(AutoCompleteAdapter owner) {
		this.owner = owner;
	}
}
