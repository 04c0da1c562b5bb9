/*
 * Shows a short toast saying the verification code was sent to the phone number just entered.
 * LockServiceCallback posts it to ActivityLock's handler on success, and it does nothing once that
 * activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class CodeSentToastRunnable implements Runnable {
    final LockServiceCallback callback;

    CodeSentToastRunnable(LockServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.lockActivity.isFinishing()) {
            return;
        }
        Toast.makeText(this.callback.lockActivity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
    }
}
