package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class LeaveSubmitSuccessRunnable implements Runnable {
	final LeaveSubmitCallback owner;
	private final String message;

	LeaveSubmitSuccessRunnable(LeaveSubmitCallback leaveSubmitCallback, String message) {
		owner = leaveSubmitCallback;
		this.message = message;
	}

	public void run() {
		DialogUtil.dismissProgressDialog();
		Toast.makeText(owner.leaveWorldActivity, "提交留言完成", Toast.LENGTH_SHORT).show();
		// The input is cleared and unfocused, then the keyboard is hidden using the field's window
		// token (after clearFocus() in touch mode no view may hold focus).
		owner.leaveWorldActivity.inputEdit.setText("");
		owner.leaveWorldActivity.inputEdit.clearFocus();
		((InputMethodManager)owner.leaveWorldActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(owner.leaveWorldActivity.inputEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// This already runs on the UI thread, so runOnUiThread executes the local add immediately.
		owner.leaveWorldActivity.runOnUiThread(new LeaveLocalAddRunnable(this, message));
	}
}
