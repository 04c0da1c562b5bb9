/*
 * Runs on the selection activity's handler after a failed save, closing the progress dialog and
 * showing the service's message as a short toast while the activity is still open.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SelectionSaveFailRunnable implements Runnable {
	final SelectionSaveCallback owner;
	private final String message;

	SelectionSaveFailRunnable(SelectionSaveCallback saveCallback, String message) {
		owner = saveCallback;
		this.message = message;
	}

	public void run() {
		if (!owner.selection.isFinishing()) {
			DialogUtil.dismissProgressDialog();
			Toast.makeText(owner.selection, message, Toast.LENGTH_SHORT).show();
		}
	}
}
