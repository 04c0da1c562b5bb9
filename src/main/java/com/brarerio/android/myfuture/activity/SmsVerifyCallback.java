package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class SmsVerifyCallback implements ServiceCallback {

	final ActivitySMS activity;
	
	SmsVerifyCallback(ActivitySMS activity){
		this.activity = activity;
	}
	
	public void onServiceExecuteFailed(Object error) {
		if(activity.isFinishing()){
			return;
		}
		// The progress dialog is dismissed on the calling thread before posting; only the
		// follow-up runs on countdownHandler.
		DialogUtil.dismissProgressDialog();
		activity.countdownHandler.post(new SmsVerifyFailureRunnable(this));
		
	}

	public void onServiceExecuteSuccess(Object result) {
		if(activity.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();	
		activity.countdownHandler.post(new SmsVerifySuccessRunnable(this));
	}

}
