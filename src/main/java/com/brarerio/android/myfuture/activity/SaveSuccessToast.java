/*
 * Runs on the host's handler after a lookup save succeeds: it dismisses the progress dialog and
 * toasts a success message if the host is still active.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SaveSuccessToast implements Runnable {
	final LookupCallback owner;
	
	SaveSuccessToast(LookupCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if(!owner.owner.host.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(owner.owner.host, "保存成功！", Toast.LENGTH_SHORT).show();
		}
	}
}
