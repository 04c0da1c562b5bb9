/*
 * Posted by TeacherServiceCallback on success. While the teacher activity is open, it closes the
 * progress dialog and shows a fixed success toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 教师空间成功回调Runnable
 */
class TeacherSuccessRunnable implements Runnable {
    final TeacherServiceCallback callback;

    TeacherSuccessRunnable(TeacherServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.teacher.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            Toast.makeText(callback.teacher, "操作成功！", Toast.LENGTH_SHORT).show();
        }
    }
}
