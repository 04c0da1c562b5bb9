/*
 * Click handler on the school page: when finishOnClick is false it finishes the activity, when
 * true it only hides the given layout, and it does nothing while finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.RelativeLayout;

class SchoolDismissClickListener implements View.OnClickListener {

    final ActivitySchool activity;
    private final boolean finishOnClick;
    private final RelativeLayout layout;

    SchoolDismissClickListener(ActivitySchool activity, boolean finishOnClick, RelativeLayout layout) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            if (!finishOnClick) {
                activity.finish();
            } else {
                // layout is used only in this branch, so it may be null when finishOnClick is
                // false.
                layout.setVisibility(View.GONE);
            }
        }
    }

}
