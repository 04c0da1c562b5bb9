/*
 * Click listener that toggles HomeFragment's filter popup, anchored to the clicked view.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ShowPopupClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		this.fragment.showFilterPopup(v);
	}
}
