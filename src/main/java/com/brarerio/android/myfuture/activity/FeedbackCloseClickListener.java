/*
 * Click handler that finishes ActivityFeedback, and does nothing when the activity is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class FeedbackCloseClickListener implements View.OnClickListener {
    final ActivityFeedback activity;

    FeedbackCloseClickListener(ActivityFeedback activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
