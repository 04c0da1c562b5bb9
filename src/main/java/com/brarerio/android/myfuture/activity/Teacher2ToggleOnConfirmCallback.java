/*
 * Used by TeacherShareToggle2ClickListener when type 1 holds a valid link. It sets shareType to 2
 * and resets the state, leaving the items alone.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

/**
 * Confirmed switch to share type 2.
 */
class Teacher2ToggleOnConfirmCallback implements ActionCallback {

    final TeacherShareToggle2ClickListener owner;

    Teacher2ToggleOnConfirmCallback(TeacherShareToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 2;
        owner.activity.resetState();
    }
}
