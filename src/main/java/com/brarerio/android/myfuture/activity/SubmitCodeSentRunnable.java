/*
 * Posted by SubmitServiceCallback on success. Shows a short toast that the verification code was
 * sent, unless ActivitySubmit is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class SubmitCodeSentRunnable implements Runnable {
	final SubmitServiceCallback owner;

	SubmitCodeSentRunnable(SubmitServiceCallback callback) {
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
