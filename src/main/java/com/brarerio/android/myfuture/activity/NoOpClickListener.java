/*
 * Click listener that checks whether the activity is finishing and otherwise does nothing, so a
 * view given this listener has a click handler with no effect.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    NoOpClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing()) {
            ;
        }
    }
}
