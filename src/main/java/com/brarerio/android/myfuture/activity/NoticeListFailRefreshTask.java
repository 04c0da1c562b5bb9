/*
 * UI-thread task that SchoolNoticeLoadCallback posts after a failed load with clearList false: it
 * redraws the list and ends the pull-to-refresh indicator.
 */
package com.brarerio.android.myfuture.activity;

class NoticeListFailRefreshTask implements Runnable {

    final SchoolNoticeLoadCallback handler;

    NoticeListFailRefreshTask(SchoolNoticeLoadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.activity.isFinishing()) {
            handler.activity.adapter.notifyDataSetChanged();
            handler.activity.listView.onRefreshComplete();
        }
    }

}
