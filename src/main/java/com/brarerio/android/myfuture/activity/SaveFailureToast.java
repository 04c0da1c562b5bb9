/*
 * Runs on the host's handler after a lookup save fails: it dismisses the progress dialog and
 * toasts the error text, unless the host is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SaveFailureToast implements Runnable {
	final LookupCallback owner;
	private final String errMsg;
	
	SaveFailureToast(LookupCallback owner, String errMsg) {
		this.owner = owner;
		this.errMsg = errMsg;
	}
	
	@Override
	public void run() {
		if(!owner.owner.host.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(owner.owner.host, errMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
