package com.brarerio.android.myfuture.activity;

import android.view.View;

class TeacherShareHighlightRunnable implements Runnable {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareHighlightRunnable(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    /**
     * Marks the right button as selected and shows the image grid. This touches views, so it must
     * run on the UI thread.
     */
    @Override
    public void run() {
        activity.rightButton.setBackgroundResource(2130838132);
        activity.rightButton.setTextColor(
                activity.getResources().getColor(2131165211));
        activity.imageGrid.setVisibility(View.VISIBLE);
    }
}
