/*
 * Service callback for the SMS verification request: either outcome dismisses the progress dialog,
 * then posts RegisterSuccessTask or RegisterErrorTask on countdownHandler, unless ActivitySMS is
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class SmsServiceCallback implements ServiceCallback {

	final ActivitySMS activity;

	SmsServiceCallback(ActivitySMS act) {
		activity = act;
	}

	@Override
	public void onServiceExecuteSuccess(Object results) {
		if (!activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();

			activity.countdownHandler.post(new RegisterSuccessTask(this));
		}
	}

	@Override
	public void onServiceExecuteFailed(Object error) {
		if (!activity.isFinishing()) {
			DialogUtil.dismissProgressDialog();

			// The error must be an Integer code; otherwise this throws ClassCastException, or
			// NullPointerException when it is null.
			final int msg = (Integer) error;
            activity.countdownHandler.post(new RegisterErrorTask(this, msg));
        }
	}

}
