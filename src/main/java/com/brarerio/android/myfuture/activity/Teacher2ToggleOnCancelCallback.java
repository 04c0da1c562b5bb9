/*
 * Cancel action of the teacher-screen dialog for switching from type 1 with a link to type 2. It
 * does nothing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Teacher2ToggleOnCancelCallback implements ActionCallback {

    final TeacherShareToggle2ClickListener owner;

    Teacher2ToggleOnCancelCallback(TeacherShareToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
