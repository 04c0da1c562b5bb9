/*
 * Runs from FavoriteCallback2's handler post after a favorite request fails. If the job-space
 * activity is still open, it closes the progress dialog and toasts the message.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 收藏错误Runnable
 */
class FavoriteErrorRunnable implements Runnable {
    final FavoriteCallback2 callback;
    private final String msg;

    FavoriteErrorRunnable(FavoriteCallback2 callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
