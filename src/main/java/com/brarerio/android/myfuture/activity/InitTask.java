package com.brarerio.android.myfuture.activity;

class InitTask implements Runnable {

    final ActivitySchoolNotice activity;

    InitTask(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calls listView.m() before notifying the adapter.
        activity.listView.m();
        activity.adapter.notifyDataSetChanged();
    }

}
