/*
 * Completes a successful feedback submission: it closes the progress dialog, shows a fixed
 * confirmation toast and then finishes ActivityFeedback, unless the activity is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class FeedbackSuccessRunnable implements Runnable {
    final FeedbackCallback callback;

    FeedbackSuccessRunnable(FeedbackCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, "意见反馈我们已经收到，感谢您的参与！", Toast.LENGTH_SHORT).show();
            callback.activity.finish();
        }
    }
}
