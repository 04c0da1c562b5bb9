/*
 * Turns taps on the notice-type screen into navigator calls. Both notice layouts navigate with
 * flag 22 and a fresh Bundle whose "_sfrm" is "21", and they differ only in "_stype", "20" for
 * normal and "21" for important. The back image navigates with flag 23 and no bundle.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

class ShareNoticeClickListener implements View.OnClickListener     {
    final ActivityTeacherShareNotice activity;

    ShareNoticeClickListener(ActivityTeacherShareNotice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        TeacherShareNavigator navigator = TeacherShareNavigator.getInstance();
        
        if (id == activity.normalLayout.getId()) {
            // A new Bundle is built per tap, so values from one choice never carry into another
            // navigation.
            Bundle bundle = new Bundle();
            bundle.putString("_sfrm", "21");
            bundle.putString("_stype", "20");
            navigator.navigate(22,
                    activity,
                    bundle);
        }
        
        else if (id == activity.importantLayout.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("_sfrm", "21");
            bundle.putString("_stype", "21");
            navigator.navigate(22,
                    activity,
                    bundle);
        }
        
        else if (id == R.id.imgv_back) {
            navigator.navigate(23,
                    activity,
                    null);
        }
    }
}
