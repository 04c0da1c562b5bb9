package com.brarerio.android.myfuture.activity;

import android.view.View;

class TeacherShareSecondHighlightRunnable implements Runnable {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareSecondHighlightRunnable(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    /**
     * Left-button counterpart of TeacherShareHighlightRunnable. It shows the bottom layout instead
     * of the image grid, and must run on the UI thread.
     */
    @Override
    public void run() {
        activity.leftButton.setBackgroundResource(2130838132);
        activity.leftButton.setTextColor(
                activity.getResources().getColor(2131165211));
        activity.imageBar.setVisibility(View.VISIBLE);
    }
}
