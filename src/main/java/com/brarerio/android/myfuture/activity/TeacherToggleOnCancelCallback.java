/*
 * Cancel action of the teacher-screen dialog for switching from type 2 with content to type 1. It
 * does nothing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class TeacherToggleOnCancelCallback implements ActionCallback {

    final TeacherShareToggleClickListener owner;

    TeacherToggleOnCancelCallback(TeacherShareToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
