/*
 * Click handler held by ActivitySchool whose only step tests whether the activity is still live
 * before anything else.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    EmptyClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {

        }
    }

}
