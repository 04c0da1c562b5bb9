/*
 * Cancel action of the teacher-screen dialog for leaving type 2 with content. It does nothing, so
 * type 2 stays.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Teacher2ToggleOffCancelCallback implements ActionCallback {

    final TeacherShareToggle2ClickListener owner;

    Teacher2ToggleOffCancelCallback(TeacherShareToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
