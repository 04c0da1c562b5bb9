/*
 * Click handler on the school page that opens ActivitySchoolPublicNum for a result with request
 * code 1, using the application context, which keeps it apart from request codes 0 and 2.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class PublicNumClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    PublicNumClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity.getApplicationContext(), ActivitySchoolPublicNum.class);
        activity.startActivityForResult(intent, 1);
    }

}
