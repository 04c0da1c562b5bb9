/*
 * UI-thread step after messages are loaded: closes the progress dialog and tells the adapter that
 * the activity's items list has grown.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

class LeaveMsgRefreshRunnable implements Runnable {
	final LeaveMsgLoadCallback leaveMsgLoadCallback;

	LeaveMsgRefreshRunnable(LeaveMsgLoadCallback leaveMsgLoadCallback) {
		this.leaveMsgLoadCallback = leaveMsgLoadCallback;
	}

	public void run() {
		DialogUtil.dismissProgressDialog();
		this.leaveMsgLoadCallback.activity.adapter.notifyDataSetChanged();
	}
}
