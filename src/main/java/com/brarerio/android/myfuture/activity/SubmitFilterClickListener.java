package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * Confirm of the type 5 filter popup: the boxes' states become the fragment's checkedFilters,
 * which the next popup shows again.
 */
class SubmitFilterClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	final CheckBox[] boxes;

	SubmitFilterClickListener(HomeFragment fragment, CheckBox[] boxes) {
		this.fragment = fragment;
		this.boxes = boxes;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < fragment.checkedFilters.length; i++) {
			fragment.checkedFilters[i] = boxes[i].isChecked();
		}
		if (fragment.filterPopup != null) {
			fragment.filterPopup.dismiss();
		}
	}
}
