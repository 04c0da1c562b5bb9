/*
 * Shows a given message as a short toast on ActivityLock. LockServiceCallback posts it with the
 * failure message from the verification-code service, and it does nothing once the lock activity
 * is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

/**
 * Toast显示一些消息
 */
class ToastMessageRunnable2 implements Runnable {
    final LockServiceCallback callback;
    private final String message;

    ToastMessageRunnable2(LockServiceCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.callback.lockActivity.isFinishing()) {
            return;
        }
        Toast.makeText(this.callback.lockActivity, this.message, Toast.LENGTH_SHORT).show();
    }
}
