package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row tap of ActivityInputSelWithCustom; the row's holder is the view tag.
 */
class SelWithCustomItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInputSelWithCustom input;

	SelWithCustomItemClickListener(ActivityInputSelWithCustom input) {
		this.input = input;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		input.toggleOption(position, (OptionHolder) view.getTag());
	}
}
