/*
 * Maps each share-type row to a TeacherShareNavigator flag, with no bundle: layoutPosition to 3,
 * layoutActivity to 5 and layoutNotice to 21, while btnBack finishes the activity. The else-if
 * chain stops at the first matching id.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareStypeClickListener implements View.OnClickListener   {
    final ActivityTeacherShareStype activity;

    ShareStypeClickListener(ActivityTeacherShareStype activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        TeacherShareNavigator navigator = TeacherShareNavigator.getInstance();
        
        if (id == activity.layoutPosition.getId()) {
            navigator.navigate(3,
                    activity,
                    null);              
        }
        
        else if (id == activity.layoutActivity.getId()) {
            navigator.navigate(5,
                    activity,
                    null);              
        }
        
        else if (id == activity.layoutNotice.getId()) {
            navigator.navigate(21,
                    activity,
                    null);  
        }
        
        else if (id == activity.btnBack.getId()) {
            activity.finish();
        }
    }
}
