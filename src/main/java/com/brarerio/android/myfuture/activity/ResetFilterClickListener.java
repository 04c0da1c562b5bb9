package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Reset of the type 5 filter popup: unchecks every stored filter and closes the popup, so the
 * next popup shows all boxes cleared.
 */
class ResetFilterClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ResetFilterClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < fragment.checkedFilters.length; i++) {
			fragment.checkedFilters[i] = false;
		}
		if (fragment.filterPopup != null) {
			fragment.filterPopup.dismiss();
		}
	}
}
