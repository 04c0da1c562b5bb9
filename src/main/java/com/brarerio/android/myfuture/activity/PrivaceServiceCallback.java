/*
 * Receives the outcome of a service call for ActivityPrivace and posts the matching runnable to
 * the activity's handler, which then does the dialog and toast work; the error object must be a
 * String.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class PrivaceServiceCallback implements ServiceCallback {

	final ActivityPrivace activity;
	
	PrivaceServiceCallback(ActivityPrivace activity){
		this.activity = activity;
	}
	
	public void onServiceExecuteFailed(Object error) {
		if(activity.isFinishing()){
			return;
		}
		String message = (String)error;
		activity.handler.post(new PrivaceFailureRunnable(this,message));
	}

	public void onServiceExecuteSuccess(Object result) {
		if(activity.isFinishing()){
			return;
		}
		activity.handler.post(new PrivaceSuccessRunnable(this));
	}

}
