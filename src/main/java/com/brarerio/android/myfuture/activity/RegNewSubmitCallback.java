/*
 * Receives the outcome of a service call for ActivityRegNew and posts a runnable to
 * countdownHandler for each outcome. Both the error and the result are cast to String, so the
 * service must report strings; the success string is later saved as the auto-login school name.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class RegNewSubmitCallback implements ServiceCallback {
    final ActivityRegNew activity;

    RegNewSubmitCallback(ActivityRegNew activity){
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object error) {
        if(activity.isFinishing()){
            return;
        }

        String message = (String)error;
        activity.countdownHandler.post(new RegNewSubmitFailureRunnable(this,message));
    }

    @Override
    public void onServiceExecuteSuccess(Object result) {
        if(activity.isFinishing()){
            return;
        }

        String message = (String)result;
        activity.countdownHandler.post(new RegNewSubmitSuccessRunnable(this,message));
    }
}
