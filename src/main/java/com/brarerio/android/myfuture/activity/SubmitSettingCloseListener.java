/*
 * Close handler that finishes ActivitySubmitSetting unless it is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class SubmitSettingCloseListener implements View.OnClickListener {
	final ActivitySubmitSetting owner;

	SubmitSettingCloseListener(ActivitySubmitSetting sub) {
		owner = sub;
	}

	@Override
	public void onClick(View v) {
		if (!owner.isFinishing()) {
			owner.finish();
		}
	}
}
