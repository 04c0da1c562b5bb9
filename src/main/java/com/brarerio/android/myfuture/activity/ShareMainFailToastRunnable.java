/*
 * Shows a toast apologising that campus information could not be loaded, followed by the failure
 * object that ShareMainServiceCallback passed in.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class ShareMainFailToastRunnable implements Runnable        {
    final ShareMainServiceCallback callback;
    private final Object message;

    ShareMainFailToastRunnable(ShareMainServiceCallback callback, Object obj) {
        this.callback = callback;
        message = obj;
    }

    @Override
    public void run() {
        // The duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(callback.main,
                (new StringBuilder("很抱歉，无法获取校园信息，请稍后再试")).append(message).toString(), 0).show();
    }
}
