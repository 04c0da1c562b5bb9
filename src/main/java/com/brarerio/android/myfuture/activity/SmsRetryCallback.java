/*
 * Confirm action of the SMS verification failure dialog; it resends a code to
 * ActivitySMS.phoneNumber through ActivityRegNew.sendCode and reports the result to the activity's
 * smsCallback.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class SmsRetryCallback implements ActionCallback {

	final SmsVerifyFailureRunnable callback;
	
	SmsRetryCallback(SmsVerifyFailureRunnable callback){
		this.callback = callback;
	}
	
	public void onResult(Object result) {
		ActivityRegNew.sendCode(ActivitySMS.phoneNumber, callback.callback.activity.smsCallback);
	}

}
