/*
 * Shows the error text of a failed feedback submission as a short toast after closing the progress
 * dialog, and leaves the feedback screen open; it is skipped once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class FeedbackErrorRunnable implements Runnable {
    final FeedbackCallback callback;
    private final String message;

    FeedbackErrorRunnable(FeedbackCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
