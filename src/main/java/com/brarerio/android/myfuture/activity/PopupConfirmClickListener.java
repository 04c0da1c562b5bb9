package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Confirm of the type 1 filter popup. The grids already wrote each tap into categoryChecked and
 * industryChecked, so confirming only closes the popup.
 */
class PopupConfirmClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	PopupConfirmClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.filterPopup != null) {
			fragment.filterPopup.dismiss();
		}
	}
}
