/*
 * Navigates from the share-detail activity through the TeacherShareNavigator singleton with flag 2
 * and no bundle, the same call ShareJobClickListener makes for its back button.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareDetailShareClickListener implements View.OnClickListener     {
    final ActivityTeacherShareDetailActivity activity;

    ShareDetailShareClickListener(ActivityTeacherShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int flag = 2;
        TeacherShareNavigator.getInstance().navigate(
                flag,
                activity,
                null
                );      
    }
}
