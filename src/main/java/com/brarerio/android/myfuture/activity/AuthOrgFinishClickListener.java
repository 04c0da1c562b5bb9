/*
 * Click handler that closes ActivityAuthOrg, and calls finish() only while the activity is not
 * already finishing, so the call is never repeated.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class AuthOrgFinishClickListener implements View.OnClickListener {

    final ActivityAuthOrg activity;

    AuthOrgFinishClickListener(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

}
