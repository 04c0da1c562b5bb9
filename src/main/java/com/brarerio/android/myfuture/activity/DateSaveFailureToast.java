/*
 * Runs on the host's handler after a failed date save: it closes the progress dialog and toasts
 * the error message, unless the activity is finishing by then.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class DateSaveFailureToast implements Runnable {
	final DateSaveCallback owner;
	private final String errMsg;
	
	DateSaveFailureToast(DateSaveCallback owner, String errMsg) {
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
