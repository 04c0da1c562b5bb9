/*
 * Task that, when run, sets activity_school as ActivitySchool's content view and replaces any
 * content already shown.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;

class SchoolLayoutTask implements Runnable {

    final ActivitySchool activity;

    SchoolLayoutTask(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setContentView(R.layout.activity_school);
    }

}
