/*
 * Action callback that closes ActivityJBCreateShareTeacher by calling finish. It ignores the data
 * it receives.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class TeacherShareFinishCallback implements ActionCallback {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareFinishCallback(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.finish();
    }
}
