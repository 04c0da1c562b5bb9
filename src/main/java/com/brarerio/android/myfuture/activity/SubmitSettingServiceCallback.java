/*
 * Result callback for ActivitySubmitSetting's request. Unless the activity is finishing, both
 * outcomes dismiss the dialog and post to the activity's handler: an error toast on failure, a
 * code-sent toast on success.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class SubmitSettingServiceCallback implements ServiceCallback {
	final ActivitySubmitSetting owner;

	SubmitSettingServiceCallback(ActivitySubmitSetting submitSetting) {
		owner = submitSetting;
	}

	@Override
	public void onServiceExecuteFailed(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		DialogUtil.dismissDialog();
		// A non-String failure value throws here, while null passes through to the toast.
		String error = (String) data;
		owner.handler.post(new SubmitSettingToastRunnable(this, error));
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		if (owner.isFinishing()) {
			return;
		}
		DialogUtil.dismissDialog();
		owner.handler.post(new SubmitSettingCodeSentRunnable(this));
	}
}
