/*
 * Confirm action for leaving type 1 with a link on the teacher screen. It sets type 0 and resets
 * the state without clearing the items.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class TeacherToggleOffConfirmCallback implements ActionCallback {

    final TeacherShareToggleClickListener owner;

    TeacherToggleOffConfirmCallback(TeacherShareToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 0;
        owner.activity.resetState();
    }
}
