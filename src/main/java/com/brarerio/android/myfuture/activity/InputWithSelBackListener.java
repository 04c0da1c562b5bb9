/*
 * Closes the ActivityInputWithSel screen on click without setting a result; a screen that is
 * already finishing is left alone.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class InputWithSelBackListener implements View.OnClickListener {
	final ActivityInputWithSel input;

	InputWithSelBackListener(ActivityInputWithSel input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		input.finish();
	}
}
