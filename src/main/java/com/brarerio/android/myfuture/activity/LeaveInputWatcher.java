/*
 * Keeps ActivityLeaveWorld's send button in step with its input field: after each edit the button
 * switches between a cancel look and a send look.
 */
package com.brarerio.android.myfuture.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.myfuture.R;

class LeaveInputWatcher implements TextWatcher {
	final ActivityLeaveWorld activity;

	LeaveInputWatcher(ActivityLeaveWorld activityLeaveWorld) {
		activity = activityLeaveWorld;
	}

	/**
	 * Reads the field itself rather than s; empty text gives the cancel label with input-coloured
	 * text on the search background, any other text gives the send label with white text on the
	 * send background.
	 */
	public void afterTextChanged(Editable s) {
		String text = activity.inputEdit.getText().toString();
		if (text.isEmpty()) {
			activity.sendButton.setText("取消");
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.font_input));
			activity.sendButton.setBackgroundResource(R.drawable.search_background);
		} else {
			activity.sendButton.setText("留言");
			activity.sendButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.sendButton.setBackgroundResource(R.drawable.send_button_background);
		}
	}

	/**
	 * Only the final text matters, so the before and during hooks are empty.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
