package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Posts the service result to the activity's handler:
 * on success a success runnable, on failure the returned error message.
 */
class AuthOrgServiceCallback implements ServiceCallback {

    final ActivityAuthOrg activity;

    AuthOrgServiceCallback(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    /**
     * Results that arrive after the activity starts finishing are dropped. Unlike
     * TeacherSmsCallback, no loading dialog is dismissed here.
     */
    @Override
    public void onServiceExecuteFailed(Object error) {
        if (activity.isFinishing()) {
            return;
        }
        // The error must be a String, or the cast throws.
        String errorMessage = (String) error;
        activity.handler.post(new MessageToastRunnable(this, errorMessage));
    }

    @Override
    public void onServiceExecuteSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.handler.post(new ApplySuccessRunnable(this));
    }
}
