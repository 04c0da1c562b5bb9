/*
 * Save callback of ActivityInput_forSendMail: each outcome is posted to the activity's handler as
 * a SendMailInputResultTask, null meaning success, and is dropped once the screen is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class SendMailListener implements ServiceCallback {
	final ActivityInput_forSendMail input;

	SendMailListener(ActivityInput_forSendMail input) {
		this.input = input;
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		if (input.isFinishing()) {
			return;
		}
		input.handler.post(new SendMailInputResultTask(this, (String) result));
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if (input.isFinishing()) {
			return;
		}
		input.handler.post(new SendMailInputResultTask(this, null));
	}
}
