/*
 * Posted to the activity's handler by TeacherSmsCallback on failure. It checks isFinishing again
 * when run, because the activity may have begun closing after the post.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

/**
 * Runnable that shows the SMS error toast.
 */
class TeacherSmsErrorToast implements Runnable {

    final TeacherSmsCallback owner;
    private final String message;

    TeacherSmsErrorToast(TeacherSmsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
