/*
 * Hands a job-space service result to the activity's handler. A failure posts ErrorToastRunnable
 * with the String message. A success posts OperationSuccessRunnable. Both runnables clear
 * isRecommendEnabled. Nothing is posted once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/***
 * 职业空间服务回调
 */
class JobSpaceServiceCallback implements ServiceCallback {
    final ActivityJobSpace activity;

    JobSpaceServiceCallback(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object data) {
        if (!activity.isFinishing()) {
            String msg = (String) data;

            activity.handler.post(new ErrorToastRunnable(JobSpaceServiceCallback.this, msg));
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object data) {
        if (!activity.isFinishing()) {
            activity.handler.post(new OperationSuccessRunnable(JobSpaceServiceCallback.this));
        }
    }
}
