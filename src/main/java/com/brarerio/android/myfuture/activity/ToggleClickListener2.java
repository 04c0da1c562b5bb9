/*
 * Opens one of two popups anchored at the title bar: showRecommendPopup when isSelf() is true,
 * otherwise showSharePopup. A finishing activity opens neither.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ToggleClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    ToggleClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            if (activity.isSelf()) {
                activity.showRecommendPopup(activity.titleBar);
            } else {
                activity.showSharePopup(activity.titleBar);
            }
        }
    }
}
