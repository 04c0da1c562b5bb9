/*
 * Closes the progress dialog, shows a short "published" toast and then finishes the main share
 * activity.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class SharePublishSuccessRunnable implements Runnable   {
    final SharePublishCallback callback;

    SharePublishSuccessRunnable(SharePublishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(callback.main, "发布成功",
                Toast.LENGTH_SHORT).show();
        callback.main.finish(); 
    }
}
