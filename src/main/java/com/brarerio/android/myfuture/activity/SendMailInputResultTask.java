/*
 * Handler task after an ActivityInput_forSendMail save: dismisses the progress dialog, then shows
 * the failure text and stays, or returns the entered text and closes.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Save result of ActivityInput_forSendMail; a null message means success. The text goes back
 * under the keys the mail screen sent.
 */
class SendMailInputResultTask implements Runnable {
	final SendMailListener callback;
	private final String message;

	SendMailInputResultTask(SendMailListener callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ActivityInput_forSendMail input = callback.input;
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		if (message != null) {
			Toast.makeText(input, message, Toast.LENGTH_SHORT).show();
			return;
		}
		// On success the typed text goes back with the screen's title and field name, so the mail
		// screen can tell which of its fields to fill; no success toast is shown here.
		Intent data = new Intent();
		data.putExtra("title", input.title);
		data.putExtra("default_input", input.editText.getText().toString());
		data.putExtra("input_field_name", input.fieldName);
		input.setResult(Activity.RESULT_OK, data);
		input.finish();
	}
}
