/*
 * Runs on the activity's handler after a successful favorite request; unless the activity is
 * finishing, it closes the progress dialog and shows a fixed short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class FavoriteSuccessRunnable implements Runnable {
    final FavoriteCallback callback;

    FavoriteSuccessRunnable(FavoriteCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity, "赞成功！", Toast.LENGTH_SHORT).show();
        }
    }
}
