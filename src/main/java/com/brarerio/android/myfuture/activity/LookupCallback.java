/*
 * Reports the result of saving a lookup field by posting a SaveFailureToast with the error, or a
 * SaveSuccessToast, to the host's handler, unless the host is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class LookupCallback implements ServiceCallback {
	final LookupFormField owner;
	
	LookupCallback(LookupFormField owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(!owner.host.isFinishing()) {
			String errMsg = (String)result;
			owner.host.handler.post(new SaveFailureToast(this, errMsg));
		}
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(!owner.host.isFinishing()) {
			owner.host.handler.post(new SaveSuccessToast(this));
		}
	}
}
