/*
 * Triggers submitShare on the share-detail activity when its view is clicked; the listener holds
 * no state beyond that activity.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareDetailRefreshClickListener implements View.OnClickListener   {
    final ActivityTeacherShareDetailActivity activity;

    ShareDetailRefreshClickListener(ActivityTeacherShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitShare();
        
    }
}
