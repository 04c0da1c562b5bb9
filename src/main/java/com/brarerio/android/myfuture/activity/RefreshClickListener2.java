/*
 * Click handler that calls the activity's share method unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final ActivityDetailBase activity;

    RefreshClickListener2(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.share();
        }
    }
}
