/*
 * Receives the result of loading a profile user and posts it to the job-space activity's handler.
 * A User on success goes to UserUpdateRunnable. A String message on failure goes to
 * UserLoadErrorRunnable. Nothing is posted once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

class UserLoadCallback2 implements ServiceCallback {
    final ActivityJobSpace activity;

    UserLoadCallback2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object data) {
        if (!activity.isFinishing()) {
            String msg = (String) data;
            activity.handler.post(new UserLoadErrorRunnable(UserLoadCallback2.this, msg));
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object data) {
        if (!activity.isFinishing()) {
            User user = (User) data;
            activity.handler.post(new UserUpdateRunnable(UserLoadCallback2.this, user));
        }
    }
}
