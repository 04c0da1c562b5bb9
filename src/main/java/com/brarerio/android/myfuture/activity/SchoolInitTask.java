/*
 * Runs ActivitySchool's setup in two steps: it reads the intent extras first, then builds the
 * views through setupViews.
 */
package com.brarerio.android.myfuture.activity;

class SchoolInitTask implements Runnable {

    final ActivitySchool activity;

    SchoolInitTask(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.readIntentExtras();
        activity.setupViews();
    }

}
