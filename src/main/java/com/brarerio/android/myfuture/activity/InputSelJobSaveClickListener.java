package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Saves the checked codes under field_2, together with the free text when the screen has a text
 * field; input.listener gets the outcome.
 */
class InputSelJobSaveClickListener implements View.OnClickListener {
	final ActivityInputSelJob input;

	InputSelJobSaveClickListener(ActivityInputSelJob input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.showProgressDialog(input, "保存中...");
		if (input.fieldName == null || input.fieldName.length() == 0) {
			UserService.getInstance().register(input.secondaryField, input.joinSelected(), input.listener);
		} else {
			UserService.getInstance().registerWithExtras(input.fieldName, input.inputEdit.getText().toString(),
					input.listener, input.secondaryField, input.joinSelected());
		}
	}
}
