package com.brarerio.android.myfuture.activity;

class NoticeListRefreshTask implements Runnable {

    final SchoolNoticeLoadCallback handler;

    NoticeListRefreshTask(SchoolNoticeLoadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinishing()) {
            handler.activity.adapter.notifyDataSetChanged();
            // Runs on the UI thread. It notifies the adapter before calling listView.onRefreshComplete().
            handler.activity.listView.onRefreshComplete();
        }
    }

}
