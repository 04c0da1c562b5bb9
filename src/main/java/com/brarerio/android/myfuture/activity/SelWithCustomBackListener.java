/*
 * Back button of ActivityInputSelWithCustom: closes the screen with no result set, and does
 * nothing if the screen is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SelWithCustomBackListener implements OnClickListener {
	final ActivityInputSelWithCustom input;

	SelWithCustomBackListener(ActivityInputSelWithCustom input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		// Going back saves nothing.
		if (input.isFinishing()) {
			return;
		}
		input.finish();
	}
}
