/*
 * Back button of ActivityInput_forSendMail: closes the screen with no result set, and does nothing
 * if the screen is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SendMailBackListener implements OnClickListener {
	final ActivityInput_forSendMail input;

	SendMailBackListener(ActivityInput_forSendMail input) {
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
