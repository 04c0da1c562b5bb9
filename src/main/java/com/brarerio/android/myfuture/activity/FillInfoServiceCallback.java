/*
 * Carries the profile-update result from the service to ActivityFillInfo's handler. A failure
 * posts a FillInfoFailureTask with the message and a success posts a FillInfoSuccessTask; once the
 * activity is finishing, nothing is posted.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
*
* 完善资料回调接口
* 
*/
class FillInfoServiceCallback implements ServiceCallback{

	final ActivityFillInfo fillInfo;
	FillInfoServiceCallback(ActivityFillInfo fillInfo){
		this.fillInfo = fillInfo;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(fillInfo.isFinishing()){
			return;
		}
		// The failure result must be a String, or this cast throws ClassCastException.
		String message = (String)result;
		fillInfo.handler.post(new FillInfoFailureTask(this, message));		
	}
	
	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(fillInfo.isFinishing()){
			return;
		}
		fillInfo.handler.post(new FillInfoSuccessTask(this));		
	}
}
