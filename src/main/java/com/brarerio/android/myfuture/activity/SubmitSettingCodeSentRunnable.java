/*
 * Posted by SubmitSettingServiceCallback on success. Shows a short code-sent toast unless
 * ActivitySubmitSetting is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class SubmitSettingCodeSentRunnable implements Runnable {
	final SubmitSettingServiceCallback owner;

	SubmitSettingCodeSentRunnable(SubmitSettingServiceCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		if (owner.owner.isFinishing()) {
			return;
		}
		Toast.makeText(owner.owner, "验证码已经发送到您刚刚输入的手机号码，请注意查收！",
			Toast.LENGTH_SHORT).show();
	}
}
