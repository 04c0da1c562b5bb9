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
        // setRefreshing() calls no refresh listener in PullToRefresh 2.1.1
        activity.feedList(true);
        activity.adapter.notifyDataSetChanged();
    }

}
