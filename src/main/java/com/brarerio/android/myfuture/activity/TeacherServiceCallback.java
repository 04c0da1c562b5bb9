/*
 * Routes a teacher-space service result to the teacher activity's handler. A failure posts
 * TeacherErrorRunnable with the message, which must be a String. A success posts
 * TeacherSuccessRunnable. Nothing is posted once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/***
 * 教师空间服务回调
 */
class TeacherServiceCallback implements ServiceCallback {
    final ActivityJobSpaceTeacher teacher;

    TeacherServiceCallback(ActivityJobSpaceTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onServiceExecuteFailed(Object data) {
        if (!teacher.isFinishing()) {
            String msg = (String) data;
            teacher.handler.post(new TeacherErrorRunnable(TeacherServiceCallback.this, msg));
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object data) {
        if (!teacher.isFinishing()) {
            teacher.handler.post(new TeacherSuccessRunnable(TeacherServiceCallback.this));
        }
    }
}
