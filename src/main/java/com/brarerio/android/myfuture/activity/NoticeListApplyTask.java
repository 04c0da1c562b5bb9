package com.brarerio.android.myfuture.activity;

/**
 * Applies one page of notices on the UI thread, where the list reads them.
 */
class NoticeListApplyTask implements Runnable {

    final SchoolNoticeLoadCallback handler;
    private final Object result;

    NoticeListApplyTask(SchoolNoticeLoadCallback handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.apply(result);
    }

}
