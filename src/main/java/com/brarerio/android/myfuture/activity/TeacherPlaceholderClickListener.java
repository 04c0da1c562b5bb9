/*
 * Holds an ActivityJobSpace, but its onClick is empty, so the view it is attached to does nothing
 * when clicked.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 空占位点击Listener
 */
class TeacherPlaceholderClickListener implements View.OnClickListener {
    final ActivityJobSpace teacher;

    TeacherPlaceholderClickListener(ActivityJobSpace teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
    }
}
