/*
 * Closes the ActivityInputSelJob screen on click without setting a result; a screen that is
 * already finishing is left alone.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class InputSelJobCloseClickListener implements View.OnClickListener {
	final ActivityInputSelJob input;

	InputSelJobCloseClickListener(ActivityInputSelJob input) {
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
