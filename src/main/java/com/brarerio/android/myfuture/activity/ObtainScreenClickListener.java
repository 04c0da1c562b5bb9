/*
 * Click handler that starts ActivityObtainScreen for a result with request code 0, so
 * ActivitySchool's onActivityResult receives it; it runs even while the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class ObtainScreenClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    ObtainScreenClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity, ActivityObtainScreen.class);
        activity.startActivityForResult(intent, 0);
    }

}
