package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class SchoolVerifyClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    SchoolVerifyClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ensureLoggedIn is only called for a live activity. ActivitySchoolVerify opens only when
        // ensureLoggedIn returns true.
        if (!activity.isFinishing() && DialogUtil.ensureLoggedIn(activity, false, false)) {
            final Intent intent = new Intent(activity, ActivitySchoolVerify.class);
            activity.startActivity(intent);
        }
    }

}
