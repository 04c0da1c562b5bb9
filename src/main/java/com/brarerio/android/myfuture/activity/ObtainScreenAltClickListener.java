/*
 * Click handler on the school page that opens ActivityObtainScreen for a result with request code
 * 0, using the activity context; it acts the same as ObtainScreenClickListener.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class ObtainScreenAltClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    ObtainScreenAltClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, ActivityObtainScreen.class);
        activity.startActivityForResult(intent, 0);
    }

}
