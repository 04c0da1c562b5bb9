package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Only "email" is a profile field, so only it is saved to the server; the mail-only fields
 * (want, mark) go straight back to the mail screen.
 */
class SendMailSaveListener implements OnClickListener {
	final ActivityInput_forSendMail input;

	SendMailSaveListener(ActivityInput_forSendMail input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (input.isFinishing()) {
			return;
		}
		if ("email".equals(input.fieldName)) {
			DialogUtil.showProgressDialog(input, "保存中...");
			UserService.getInstance().register(input.fieldName, input.editText.getText().toString(), input.listener);
		} else {
			input.listener.onServiceExecuteSuccess(null);
		}
	}
}
