package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Closes the progress dialog and says the messages could not be loaded.
 */
class LeaveMsgLoadFailRunnable implements Runnable {
	final LeaveMsgLoadCallback leaveMsgLoadCallback;

	LeaveMsgLoadFailRunnable(LeaveMsgLoadCallback leaveMsgLoadCallback) {
		this.leaveMsgLoadCallback = leaveMsgLoadCallback;
	}

	public void run() {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(this.leaveMsgLoadCallback.activity, "加载数据错误", Toast.LENGTH_LONG).show();
	}
}
