/*
 * Closes the job-space screen on a back click, unless the screen is already finishing or
 * isBackLocked() reports that back is locked.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    BackClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing() && !activity.isBackLocked()) {
            activity.finish();
        }
    }
}
