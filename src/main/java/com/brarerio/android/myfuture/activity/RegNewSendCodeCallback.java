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
		// The error must be a String. Both outcomes go through handler3, so the runnables touch
		// the UI on that handler's thread.
		String message = (String)error;
		activity.handler3.post(new RegNewSendCodeFailureRunnable(this, message));
	}

	public void onServiceExecuteSuccess(Object result) {
		if(activity.isFinishing()){
			return;
		}
		activity.handler3.post(new RegNewCodeSentRunnable(this));
	}

}
