package com.brarerio.android.myfuture.activity;

import android.view.View;

class ShareCreateSecondHighlightRunnable implements Runnable {

    final ActivityJBCreateShare activity;

    ShareCreateSecondHighlightRunnable(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    /**
     * Left-button counterpart of ShareCreateHighlightRunnable. It shows the bottom layout instead
     * of the image grid, and must run on the UI thread.
     */
    @Override
    public void run() {
        activity.leftButton.setBackgroundResource(2130838132);
        activity.leftButton.setTextColor(
                activity.getResources().getColor(2131165211));
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
