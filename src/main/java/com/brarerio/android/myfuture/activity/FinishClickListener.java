/*
 * Click handler that closes the detail activity by calling finish, and is ignored while the
 * activity is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    FinishClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
