package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

class SmsRegisterCallback implements ServiceCallback {
    final ActivitySMS activity;

    SmsRegisterCallback(ActivitySMS activity){
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object error) {
        if(activity.isFinishing()){
            return;
        }

        // Failure closes the progress dialog here. Success leaves it open and posts a runnable
        // that shows the registering progress instead. Both post to countdownHandler.
        DialogUtil.dismissProgressDialog();
        activity.countdownHandler.post(new SmsRegisterFailureRunnable(this));
    }

    @Override
    public void onServiceExecuteSuccess(Object result) {
        if(activity.isFinishing()){
            return;
        }

        activity.countdownHandler.post(new SmsRegisteringRunnable(this));
    }
}
