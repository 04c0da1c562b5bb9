/*
 * Runs on the activity's handler after a failed collect request; unless the activity is finishing,
 * it closes the progress dialog and shows the service's error text as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class CollectErrorRunnable implements Runnable {
    final CollectCallback callback;
    private final String message;

    CollectErrorRunnable(CollectCallback callback, String message) {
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
