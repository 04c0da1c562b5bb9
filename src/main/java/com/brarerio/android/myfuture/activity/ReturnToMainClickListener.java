/*
 * Back action for the school page: if canReturn is set it just finishes; otherwise it brings up
 * ActivityMain with FLAG_ACTIVITY_CLEAR_TOP, which removes activities stacked above an existing
 * ActivityMain.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReturnToMainClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    ReturnToMainClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            if (activity.canReturn) {
                activity.finish();
            } else {
                final Intent intent = new Intent(activity, ActivityMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                final Bundle bundle = new Bundle();
                // The ActivityMain reached this way is passed can_return set to true.
                bundle.putBoolean("can_return", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }

}
