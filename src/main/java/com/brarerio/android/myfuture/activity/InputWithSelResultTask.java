/*
 * Closes the progress dialog, then either toasts the error and keeps the screen open, or returns
 * RESULT_OK with the typed text and field name and finishes.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Save result of ActivityInputWithSel; a null message means success. value_2 carries the
 * profession code the profile page shows next to the text (code 5).
 */
class InputWithSelResultTask implements Runnable {
	final InputWithSelListener callback;
	private final String message;

	InputWithSelResultTask(InputWithSelListener callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ActivityInputWithSel input = callback.input;
		// A finishing activity is left alone, so no toast or result is set on it.
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.dismissProgressDialog();
		if (message != null) {
			Toast.makeText(input, message, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(input, "保存成功！", Toast.LENGTH_SHORT).show();
		// The professions value comes from the user the service holds, not from this screen; with
		// no user there, value_2 is sent as null.
		User u = UserService.getInstance().getUser();
		Intent data = new Intent();
		data.putExtra("default_input", input.editText.getText().toString());
		data.putExtra("input_field_name", input.fieldName);
		data.putExtra("value_2", u != null ? u.professions : null);
		input.setResult(Activity.RESULT_OK, data);
		input.finish();
	}
}
