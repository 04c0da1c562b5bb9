package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class RegNewSendCodeCallback implements ServiceCallback {

	final ActivityRegNew activity;
	
	RegNewSendCodeCallback(ActivityRegNew activity){
		this.activity = activity;
	}
	
	public void onServiceExecuteFailed(Object error) {
		if(activity.isFinishing()){
			return;
		}
		// The error must be a String. Both outcomes go through countdownHandler, so the runnables touch
		// the UI on that handler's thread.
		String message = (String)error;
		activity.countdownHandler.post(new RegNewSendCodeFailureRunnable(this, message));
	}

	public void onServiceExecuteSuccess(Object result) {
		if(activity.isFinishing()){
			return;
		}
		activity.countdownHandler.post(new RegNewCodeSentRunnable(this));
	}

}
