/*
 * Save button of ActivityInputSelWithCustom: shows a progress dialog and sends the built selection
 * text for fieldName through UserService.register; the activity's listener later dismisses the
 * dialog and reports the outcome.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class SelWithCustomSaveListener implements OnClickListener {
	final ActivityInputSelWithCustom input;

	SelWithCustomSaveListener(ActivityInputSelWithCustom input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		DialogUtil.showProgressDialog(input, "保存中...");
		UserService.getInstance().register(input.fieldName, input.buildResultText(), input.listener);
	}
}
