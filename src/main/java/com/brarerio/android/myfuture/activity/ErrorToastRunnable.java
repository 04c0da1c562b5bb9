/*
 * Posted by JobSpaceServiceCallback when a service call fails. It closes the progress dialog and
 * toasts the failure message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ErrorToastRunnable implements Runnable {
    final JobSpaceServiceCallback callback;
    private final String msg;

    ErrorToastRunnable(JobSpaceServiceCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, msg, Toast.LENGTH_SHORT).show();
            // Clears the flag that RefreshClickListener3 sets before recommendSelf, so the next
            // click can try again.
            callback.activity.isRecommendEnabled = false;
        }
    }
}
