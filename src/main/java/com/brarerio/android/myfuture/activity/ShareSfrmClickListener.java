/*
 * Routes taps on the share-source screen through the TeacherShareNavigator singleton, which is
 * fetched once per click. The normal row navigates with flag 2, the important row with flag 9, and
 * the bbsLayout row with flag 14, while the back view finishes the activity.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareSfrmClickListener implements View.OnClickListener {
    final ActivityTeacherShareSfrm activity;

    ShareSfrmClickListener(ActivityTeacherShareSfrm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        TeacherShareNavigator navigator = TeacherShareNavigator.getInstance();
        
        if (id == activity.normalLayout.getId()) {
            navigator.navigate(2,
                    activity,
                    null);
        }
        
        else if (id == activity.importantLayout.getId()) {
            // Only this row sends a bundle, setting "_sfrm" to "22"; the other rows pass null.
            Bundle bundle = new Bundle();
            bundle.putString("_sfrm", "22");
            navigator.navigate(9,
                    activity,
                    bundle);
        }
        
        else if (id == activity.bbsLayout.getId()) {
            navigator.navigate(14,
                    activity,
                    null);
        }
        
        else if (id == activity.backView.getId()) {
            activity.finish();
        }
    }
}
