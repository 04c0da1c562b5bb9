/*
 * Service callback for the collect request that defers all UI work to the activity's handler: a
 * failure posts CollectErrorRunnable with the error text, and a success posts
 * CollectToggleRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class CollectCallback implements ServiceCallback {
    final ActivityDetailBase activity;

    CollectCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onServiceExecuteFailed(Object obj) {
        // Nothing is posted once the activity is finishing, and each runnable checks again because
        // finishing can begin before it runs.
        if (!activity.isFinishing()) {
            String err = (String) obj;
            activity.handler.post(new CollectErrorRunnable(this, err));
        }
    }

    public void onServiceExecuteSuccess(Object obj) {
        if (!activity.isFinishing()) {
            activity.handler.post(new CollectToggleRunnable(this));
        }
    }
}
