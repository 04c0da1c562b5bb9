/*
 * Runs on the activity's handler after a save: dismisses the progress dialog, then either shows
 * the failure text and keeps the screen open, or confirms, hands the selection back and closes.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Save result of ActivityInputSelWithCustom; a null message means success.
 */
class SelWithCustomResultTask implements Runnable {
	final SelWithCustomListener callback;
	private final String message;

	SelWithCustomResultTask(SelWithCustomListener callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ActivityInputSelWithCustom input = callback.input;
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		if (message != null) {
			Toast.makeText(input, message, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(input, "保存成功！", Toast.LENGTH_SHORT).show();
		// The caller reads the saved text under "default_input" and the field under
		// "input_field_name"; buildResultText is read again here, so it reflects the selection
		// when the reply arrives.
		Intent data = new Intent();
		data.putExtra("default_input", input.buildResultText());
		data.putExtra("input_field_name", input.fieldName);
		input.setResult(Activity.RESULT_OK, data);
		input.finish();
	}
}
