/*
 * Shows a message on the activity held by an AuthOrgServiceCallback. If that activity is still
 * open, it closes the progress dialog and toasts the given text.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class MessageToastRunnable implements Runnable {
    final AuthOrgServiceCallback activity;
    private final String msg;

    MessageToastRunnable(AuthOrgServiceCallback activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!activity.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
