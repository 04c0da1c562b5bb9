/*
 * Posted by RegNewSubmitCallback on failure; it closes the progress dialog and toasts the
 * service's error string, and does nothing once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class RegNewSubmitFailureRunnable implements Runnable {
    final RegNewSubmitCallback callback;
    private final String message;

    RegNewSubmitFailureRunnable(RegNewSubmitCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if(callback.activity.isFinishing()){
            return;
        }

        DialogUtil.dismissProgressDialog();
        Toast.makeText(callback.activity,message, Toast.LENGTH_SHORT).show();
    }
}
