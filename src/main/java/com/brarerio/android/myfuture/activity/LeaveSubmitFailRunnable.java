/*
 * Shows a submit-failed toast on the UI thread with the error object's string form appended, after
 * dismissing the progress dialog and refreshing the list.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class LeaveSubmitFailRunnable implements Runnable {
	final LeaveSubmitCallback owner;
	private final Object error;

	LeaveSubmitFailRunnable(LeaveSubmitCallback leaveSubmitCallback, Object error) {
		owner = leaveSubmitCallback;
		this.error = error;
	}

	public void run() {
		DialogUtil.dismissProgressDialog();
		owner.leaveWorldActivity.adapter.notifyDataSetChanged();
		Toast.makeText(owner.leaveWorldActivity, "提交留言失败" + error, Toast.LENGTH_SHORT).show();
	}
}
