/*
 * Success path of UserLoadCallback. Given the loaded user, it opens the teacher job-space screen
 * when rid is "05", "06" or "07", and the general job-space screen for any other rid. It passes
 * type, uid, whether the loaded user is the signed-in one and whether a user is certified. Then it
 * closes the progress dialog.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class OpenJobSpaceRunnable implements Runnable {
    final UserLoadCallback callback;
    private final User user;

    OpenJobSpaceRunnable(UserLoadCallback callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            // This is read once, before the branch, and is passed as is_userlogined to whichever
            // screen opens.
            boolean loggedIn = UserService.getInstance().isCertified();
            User mUser = UserService.getInstance().getUser();
            Intent intent;
            // Example: rid "06" opens ActivityJobSpaceTeacher with type 2, while rid "01" opens
            // ActivityJobSpace with type taken from mUserType.
            if (user.rid.equals("05") || user.rid.equals("06") || user.rid.equals("07")) {
                intent = new Intent(callback.activity, ActivityJobSpaceTeacher.class);
                Bundle mBundle2 = new Bundle();
                mBundle2.putInt("type", 2);
                intent.putExtras(mBundle2);
                // When there is no current user, is_self is false and no uid comparison is made.
                if (mUser != null) {
                    intent.putExtra("is_self", user.uid == mUser.uid);
                } else {
                    intent.putExtra("is_self", false);
                }

                intent.putExtra("uid", user.uid);
                intent.putExtra("is_userlogined", loggedIn);
                callback.activity.startActivity(intent);
            } else {
                intent = new Intent(callback.activity, ActivityJobSpace.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", user.mUserType);
                intent.putExtras(mBundle);
                // is_self is true only when the loaded uid equals the current user's uid.
                if (mUser != null) {
                    intent.putExtra("is_self", user.uid == mUser.uid);
                } else {
                    intent.putExtra("is_self", false);
                }

                intent.putExtra("uid", user.uid);
                intent.putExtra("is_userlogined", loggedIn);
                callback.activity.startActivity(intent);
            }

            DialogUtil.dismissProgressDialog();
        }
    }
}
