/*
 * Posted by SmsRegisterCallback on success; it opens a "registering" progress dialog on
 * ActivitySMS, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;

import com.brarerio.android.myfuture.util.DialogUtil;

class SmsRegisteringRunnable implements Runnable {

    final SmsRegisterCallback callback;

    SmsRegisteringRunnable(SmsRegisterCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback.activity.isFinishing()){
            return;
        }

        DialogUtil.showProgressDialog((Context) callback.activity, "注册中...");
    }
}
