/*
 * Pre-draw listener that reads the action button's measured height and width before each draw;
 * returning true lets every draw pass go ahead.
 */
package com.brarerio.android.myfuture.activity;

import android.view.ViewTreeObserver;

class MeasureOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ActivitySchool activity;

    MeasureOnPreDrawListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.actionButton.getMeasuredHeight();
        activity.actionButton.getMeasuredWidth();

        return true;
    }

}
