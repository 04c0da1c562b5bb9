/*
 * Click listener that asks the activity's cropPicker for an image. The result goes to
 * TeacherShareUploadResultCallback; clicks are ignored while the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class TeacherShareUploadClickListener implements View.OnClickListener {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareUploadClickListener(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        activity.cropPicker.requestImage(new TeacherShareUploadResultCallback(this));
    }
}
