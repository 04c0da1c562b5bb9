/*
 * Used by TeacherShareToggle2ClickListener when the teacher screen in type 2 has content. It sets
 * type 0, empties the items through clearItems and resets the state, the same steps taken when no
 * dialog is needed.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

/**
 * Confirmed switch from share type 2 back to type 0.
 */
class Teacher2ToggleOffConfirmCallback implements ActionCallback {

    final TeacherShareToggle2ClickListener owner;

    Teacher2ToggleOffConfirmCallback(TeacherShareToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 0;
        owner.activity.clearItems();
        owner.activity.resetState();
    }
}
