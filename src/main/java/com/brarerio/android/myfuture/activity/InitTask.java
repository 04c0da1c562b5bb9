package com.brarerio.android.myfuture.activity;

class InitTask implements Runnable {

    final ActivitySchoolNotice activity;

    InitTask(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calls listView.setRefreshing() before notifying the adapter.
        activity.listView.setRefreshing();
        activity.adapter.notifyDataSetChanged();
    }

}
