package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Saves the typed text under input_field_name. The picker below it saves its own field from its
 * selection screen.
 */
class InputWithSelSaveListener implements View.OnClickListener {
	final ActivityInputWithSel input;

	InputWithSelSaveListener(ActivityInputWithSel input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		String value = input.editText.getText().toString();
		DialogUtil.showProgressDialog(input, "保存中...");
		UserService.getInstance().register(input.fieldName, value, input.listener);
	}
}
