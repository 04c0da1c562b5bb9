/*
 * Posted by TeacherServiceCallback on failure. If the teacher activity is still open, it closes
 * the progress dialog and toasts the message passed in.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 教师空间失败回调Runnable
 */
class TeacherErrorRunnable implements Runnable {
    final TeacherServiceCallback callback;
    private final String msg;

    TeacherErrorRunnable(TeacherServiceCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (!callback.teacher.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.teacher, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
