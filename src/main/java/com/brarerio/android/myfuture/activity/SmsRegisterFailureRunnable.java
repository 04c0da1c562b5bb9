/*
 * Posted by SmsRegisterCallback on failure; it re-enables the submit button so the user can retry,
 * and toasts that the SMS code was wrong, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

class SmsRegisterFailureRunnable implements Runnable {
    final SmsRegisterCallback callback;

    SmsRegisterFailureRunnable(SmsRegisterCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.activity.isFinishing()){
            return;
        }

        callback.activity.submitButton.setEnabled(true);
        Toast.makeText(callback.activity, "短信验证码错误，请重新输入后重试！", Toast.LENGTH_SHORT).show();
    }
}
