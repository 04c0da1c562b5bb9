/*
 * Opens a single-choice dialog listing the industry names passed in, with the activity's current
 * industryIndex preselected, and hands the pick to a DialogChoiceListener that gets both this
 * listener and the same options.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.util.DialogUtil;

class AuthOrgClickListener2 implements View.OnClickListener     {
    final ActivityAuthOrg activity;
    private final String[] options;

    AuthOrgClickListener2(ActivityAuthOrg org, String[] ss) {
        activity = org;
        options = ss;
    }

    @Override
    public void onClick(View view) {
        // Skips the dialog when the activity is closing, so nothing is shown over a window that is
        // going away.
        if(activity.isFinishing() == true) {
            return;
        }       
            
        DialogUtil.showStringArrayDialog(activity,
                false,
                activity.getString(R.string.select_industry),
                options,
                activity.industryIndex,
                new DialogChoiceListener(this,
                        options));
    }
}
