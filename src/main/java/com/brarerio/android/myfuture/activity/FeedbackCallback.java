/*
 * Service callback for the ActivityFeedback submit request: a failure posts FeedbackErrorRunnable
 * with the error text and a success posts FeedbackSuccessRunnable, both through the activity's
 * handler and only while the activity is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class FeedbackCallback implements ServiceCallback {
    final ActivityFeedback activity;

    FeedbackCallback(ActivityFeedback activity) {
        this.activity = activity;
    }

    public void onServiceExecuteFailed(Object obj) {
        if (!activity.isFinishing()) {
            String err = (String) obj;
            activity.handler.post(new FeedbackErrorRunnable(this, err));
        }
    }

    public void onServiceExecuteSuccess(Object obj) {
        if (!activity.isFinishing()) {
            activity.handler.post(new FeedbackSuccessRunnable(this));
        }
    }
}
