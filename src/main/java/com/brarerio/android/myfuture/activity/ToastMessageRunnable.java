/*
 * Failure path of FavoriteCallback: unless the activity is finishing, it closes the progress
 * dialog and shows the service's error text as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ToastMessageRunnable implements Runnable {
    final FavoriteCallback callback;
    private final String message;

    ToastMessageRunnable(FavoriteCallback callback, String message) {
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
