/*
 * After a successful send, closes the progress dialog and shows a short toast saying the
 * verification code was sent to the phone number just entered.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class VGToastRunnable implements Runnable   {
    final VGServiceCallback callback;

    VGToastRunnable(VGServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Does nothing if the activity is finishing, which may have begun after VGServiceCallback
        // posted this.
        if(callback.activity.isFinishing() != true) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.activity,
                    "验证码已经发送到您刚刚输入的手机号码，请注意查收！",
                    Toast.LENGTH_SHORT).show();             
        }
    }
}
