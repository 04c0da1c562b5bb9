/*
 * Closes the progress dialog and shows a short "publish failed" toast, leaving the main share
 * activity open.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SharePublishFailRunnable implements Runnable  {
    final SharePublishCallback callback;

    SharePublishFailRunnable(SharePublishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(callback.main, "发布失败",
                Toast.LENGTH_SHORT).show();
    }
}
