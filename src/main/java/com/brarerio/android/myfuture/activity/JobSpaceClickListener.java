/*
 * Opens the job-space screen for the logged-in user from the school page, asking for login through
 * DialogUtil.ensureLoggedIn first; nothing opens while the activity is finishing or when login is
 * not confirmed.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class JobSpaceClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    JobSpaceClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The && short-circuits, so ensureLoggedIn is not called at all for a finishing activity.
        if (!activity.isFinishing() && DialogUtil.ensureLoggedIn(activity, false, false)) {
            // getUser() is used without a null test, relying on ensureLoggedIn having just returned
            // true.
            final int userType = UserService.getInstance().getUser().mUserType;
            final Intent intent;

            // User types 2 and 3 get the teacher screen and every other value gets the standard
            // one; for example, type 3 opens ActivityJobSpaceTeacher with type=3 and is_self=true.
            if (userType == 2 || userType == 3) {
                intent = new Intent(activity, ActivityJobSpaceTeacher.class);
            } else {
                intent = new Intent(activity, ActivityJobSpace.class);
            }

            intent.putExtra("type", userType);
            intent.putExtra("is_self", true);
            activity.startActivity(intent);
        }
    }

}
