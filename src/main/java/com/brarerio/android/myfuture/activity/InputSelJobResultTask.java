package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Save result of ActivityInputSelJob; a null message means success. The result carries the
 * typed text and the checked codes under value_2, which the profile page reads for code 7.
 */
class InputSelJobResultTask implements Runnable {
	final InputSelJobServiceCallback callback;
	private final String message;

	InputSelJobResultTask(InputSelJobServiceCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ActivityInputSelJob input = callback.input;
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		if (message != null) {
			Toast.makeText(input, message, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(input, "保存成功！", Toast.LENGTH_SHORT).show();
		Intent data = new Intent();
		data.putExtra("default_input", input.inputEdit.getText().toString());
		data.putExtra("input_field_name", input.fieldName);
		data.putExtra("value_2", input.joinSelected());
		input.setResult(Activity.RESULT_OK, data);
		input.finish();
	}
}
