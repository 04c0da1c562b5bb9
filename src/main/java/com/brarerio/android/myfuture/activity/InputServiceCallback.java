/*
 * Carries the input-save result from the service to ActivityInput's handler. A failure posts an
 * InputFailureTask with the message and a success posts an InputSuccessTask; nothing is posted
 * once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class InputServiceCallback implements ServiceCallback{

	final ActivityInput input;
	InputServiceCallback(ActivityInput input){
		this.input = input;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(input.isFinishing()){
			return;
		}
		// The failure result must be a String, or this cast throws ClassCastException.
		String message = (String)result;
		input.handler.post(new InputFailureTask(this, message));		
	}
	
	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(input.isFinishing()){
			return;
		}
		input.handler.post(new InputSuccessTask(this));		
	}
}
