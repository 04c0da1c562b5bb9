/*
 * Cancel action of the teacher-screen dialog for leaving type 1 with a link for type 0. It does
 * nothing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class TeacherToggleOffCancelCallback implements ActionCallback {

    final TeacherShareToggleClickListener owner;

    TeacherToggleOffCancelCallback(TeacherShareToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
