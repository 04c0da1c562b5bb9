package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SubmitSuccessRunnable implements Runnable {
	final SubmitCallback parent;

	SubmitSuccessRunnable(SubmitCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		if (!parent.activity.isFinishing()) {
			// The dialog is closed before the input is cleared and the list is reloaded.
			DialogUtil.dismissProgressDialog();
			Toast.makeText(parent.activity, "提交评论完成", Toast.LENGTH_SHORT).show();
					
			// After send finished, clean up the editor
			// and hide all keyboards
			parent.activity.commentInput.setText("");
			// Clearing the text fires CommentInputWatcher, which puts the send button back in its
			// empty state.
			parent.activity.commentInput.clearFocus();
			
			// Hide the keyboard for comment input
			InputMethodManager imm = (InputMethodManager) parent.activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// The input's own window: once its focus is cleared no view may hold focus.
			imm.hideSoftInputFromWindow(parent.activity.commentInput.getWindowToken(), 
					InputMethodManager.HIDE_NOT_ALWAYS);
			
			// Reload the list
			parent.activity.refreshAll(true); 
		}
	}
}
