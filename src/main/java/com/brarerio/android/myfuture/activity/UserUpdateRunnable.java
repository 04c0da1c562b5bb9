/*
 * Applies a loaded User to the job-space activity: it closes the progress dialog, stores the user
 * in activity.user and binds it to the screen.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.util.DialogUtil;

class UserUpdateRunnable implements Runnable {
    final UserLoadCallback2 callback;
    private final User user;

    UserUpdateRunnable(UserLoadCallback2 callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();

            // ChatClickListener and SubmitClickListener2 read activity.user, so they see this user
            // from now on.
            callback.activity.user = user;
            callback.activity.bindUser(callback.activity.user);
        }
    }
}
