/*
 * Carries the save result from the service to the activity's handler so the UI work runs there. A
 * failure posts an AutoCompleteFailureTask with the result as its message, and a success posts an
 * AutoCompleteSuccessTask; both skip posting once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class AutoCompleteServiceCallback implements ServiceCallback{

	final ActivityInputAutoComplete complete;
	AutoCompleteServiceCallback(ActivityInputAutoComplete complete){
		this.complete = complete;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(complete.isFinishing()){
			return;
		}
		// The failure result must be a String, or this cast throws ClassCastException.
		String message = (String)result;
		complete.handler.post(new AutoCompleteFailureTask(this, message));		
	}
	
	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(complete.isFinishing()){
			return;
		}
		complete.handler.post(new AutoCompleteSuccessTask(this));		
	}
}
