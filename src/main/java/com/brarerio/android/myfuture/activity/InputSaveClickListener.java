/*
 * Saves the value typed in ActivityInput. With no field name, the result is saved locally and the
 * activity closes without a service call. Otherwise the text is sent through UserService.register
 * with the textWatcher listener, behind a progress dialog.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class InputSaveClickListener implements OnClickListener {

	final ActivityInput input;

	InputSaveClickListener(ActivityInput input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		// A null or empty field name means there is no server field to update.
		if (input.fieldName == null || input.fieldName.length() == 0) {
			input.saveResult();
			input.finish();
			return;
		}
		String value = input.inputEdit.getText().toString();
		// Empty text is rejected with a long toast, except on the screen titled 职业理想, where an
		// empty value is still registered.
		if (value == null || value.length() == 0) {
			if (input.title.equals("职业理想")) {
				DialogUtil.showProgressDialog(input, "保存中...");
				UserService.getInstance().register(input.fieldName, value, input.textWatcher);
			} else {
				Toast.makeText(input, "请输入", Toast.LENGTH_LONG).show();
			}
			return;
		}
		
		DialogUtil.showProgressDialog(input, "保存中...");
		UserService.getInstance().register(input.fieldName, value, input.textWatcher);
	}

}
