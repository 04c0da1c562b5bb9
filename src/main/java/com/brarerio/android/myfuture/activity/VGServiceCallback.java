/*
 * Passes the results of the verification-code request to ActivityVG by posting runnables on its
 * handler, after first checking that the activity is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class VGServiceCallback implements ServiceCallback    {
    final ActivityVG activity;

    VGServiceCallback(ActivityVG activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object errorMsg) {
        if(activity.isFinishing() == true) {
            return;
        }
        
        // errorMsg must be a String, and any other type throws ClassCastException here.
        final String msg = (String)errorMsg;
        
        activity.handler.post(new ToastRunnable(this, msg));       
    }

    @Override
    public void onServiceExecuteSuccess(Object unUsed) {
        if(activity.isFinishing() != true) {
            
            // VGToastRunnable checks isFinishing again, because the activity may start finishing
            // between this post and the moment the handler runs it.
            activity.handler.post(new VGToastRunnable(this));
        }
    }
}
