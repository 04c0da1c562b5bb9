/*
 * Click listener that returns at once in every case, so any view it is attached to takes no action
 * on a click.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareCreateEmptyClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;

    ShareCreateEmptyClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
    }
}
