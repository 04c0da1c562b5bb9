/*
 * Reports the result of saving a date field. Either outcome posts a Runnable to the host
 * activity's handler, which dismisses the progress dialog and toasts the error or a success
 * message; nothing is posted once the host is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class DateSaveCallback implements ServiceCallback {
	final DateFormField owner;
	
	DateSaveCallback(DateFormField owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(!owner.host.isFinishing()) {
			String errMsg = (String)result;
			owner.host.handler.post(new DateSaveFailureToast(this, errMsg));
		}
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(!owner.host.isFinishing()) {
			owner.host.handler.post(new DateSaveSuccessToast(this));
		}
	}
}
