/*
 * Closes ActivityJBCreateShareTeacher on click without any confirmation. The isFinishing check
 * stops a repeat tap during closing from calling finish again.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Finishes the activity when clicked.
 */
class TeacherShareBackClickListener implements View.OnClickListener {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareBackClickListener(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        activity.finish();
    }
}
