/*
 * Click handler that closes ActivitySMS by calling finish() on every click, without an
 * isFinishing() test.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final ActivitySMS activity;

	FinishClickListener2(ActivitySMS act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
