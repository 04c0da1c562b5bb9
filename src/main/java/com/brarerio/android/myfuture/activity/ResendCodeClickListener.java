/*
 * Resends the SMS code through ActivityRegNew.sendCode only when countdown is zero or below and
 * the activity is live; clicks made earlier are ignored.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {

	final ActivitySMS activity;

	ResendCodeClickListener(ActivitySMS act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing() && activity.countdown <= 0) {
			ActivityRegNew.sendCode(ActivitySMS.phoneNumber, activity.smsCallback);
		}
	}

}
