/*
 * Click listener that hands the press to activity.confirmDiscard. If the activity is already
 * finishing, the click is dropped.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareCreateSaveClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;

    ShareCreateSaveClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        activity.confirmDiscard();
    }
}
