/*
 * Service callback for the favorite request: a failure posts ToastMessageRunnable with the error
 * text and a success posts FavoriteSuccessRunnable, both to the activity's handler and only while
 * the activity is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class FavoriteCallback implements ServiceCallback {
    final ActivityDetailBase activity;

    FavoriteCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onServiceExecuteFailed(Object obj) {
        if (!activity.isFinishing()) {
            String err = (String) obj;
            activity.handler.post(new ToastMessageRunnable(this, err));
        }
    }

    public void onServiceExecuteSuccess(Object obj) {
        if (!activity.isFinishing()) {
            activity.handler.post(new FavoriteSuccessRunnable(this));
        }
    }
}
