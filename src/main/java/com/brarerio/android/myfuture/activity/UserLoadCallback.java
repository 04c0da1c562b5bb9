/*
 * Service callback for loading a user: a success casts the result to User and posts
 * OpenJobSpaceRunnable, and a failure posts HideLoadingRunnable, both through the activity's
 * handler while the activity is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

class UserLoadCallback implements ServiceCallback {
    final ActivityDetailBase activity;

    UserLoadCallback(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onServiceExecuteFailed(Object obj) {
        if (!activity.isFinishing()) {
            String err = (String) obj;
            activity.handler.post(new HideLoadingRunnable(this));
        }
    }

    public void onServiceExecuteSuccess(Object obj) {
        if (!activity.isFinishing()) {
            // A result that is not a User fails this cast before anything is posted.
            User user = (User) obj;
            activity.handler.post(new OpenJobSpaceRunnable(this, user));
        }
    }
}
