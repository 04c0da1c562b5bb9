/*
 * Posted by JobSpaceServiceCallback on success. It closes the progress dialog, shows a success
 * toast and clears isRecommendEnabled so RefreshClickListener3 accepts the next click.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class OperationSuccessRunnable implements Runnable {
    final JobSpaceServiceCallback callback;

    OperationSuccessRunnable(JobSpaceServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, "操作成功！", Toast.LENGTH_SHORT).show();
            callback.activity.isRecommendEnabled = false;
        }
    }
}
