/*
 * Confirm action for switching from type 2 with content to type 1. It sets the type, clears the
 * items, resets the state and then calls loadClipboardLink, the same steps taken when no dialog is
 * needed.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class TeacherToggleOnConfirmCallback implements ActionCallback {

    final TeacherShareToggleClickListener owner;

    TeacherToggleOnConfirmCallback(TeacherShareToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 1;
        owner.activity.clearItems();
        owner.activity.resetState();
        owner.activity.loadClipboardLink();
    }
}
