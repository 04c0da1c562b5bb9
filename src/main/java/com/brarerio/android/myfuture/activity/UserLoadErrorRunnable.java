/*
 * Posted by UserLoadCallback2 after a failed user load. It closes the progress dialog and toasts
 * the message, leaving activity.user unchanged.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class UserLoadErrorRunnable implements Runnable {
    final UserLoadCallback2 callback;
    private final String msg;

    UserLoadErrorRunnable(UserLoadCallback2 callback, String msg) {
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
