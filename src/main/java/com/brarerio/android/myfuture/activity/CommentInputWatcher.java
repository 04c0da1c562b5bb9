/*
 * Switches the comment send button between a cancel look and a submit look as the input changes:
 * empty text gives '取消' in deep gray with the cancel background, and any text gives '提交' in red
 * with the submit background.
 */
package com.brarerio.android.myfuture.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.myfuture.R;

class CommentInputWatcher implements TextWatcher {
	final ActivityComment activity;
	
	CommentInputWatcher(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the activity's input field rather than s; whitespace counts as text, so a single
		// space already shows the submit look.
		if (activity.commentInput.getText().toString().isEmpty()) {
			activity.sendButton.setText("取消");
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.deep_gray));
			activity.sendButton.setBackgroundResource(R.drawable.ico_edit_cancel);
		} else {
			activity.sendButton.setText("提交");
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.red));
			activity.sendButton.setBackgroundResource(R.drawable.ico_edit_submit);
		}
	}
}
