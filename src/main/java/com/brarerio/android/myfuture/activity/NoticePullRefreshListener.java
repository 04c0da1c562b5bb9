package com.brarerio.android.myfuture.activity;

class NoticePullRefreshListener implements com.handmark.pulltorefresh.library.l {

    final ActivitySchoolNotice activity;

    NoticePullRefreshListener(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e refreshView) {
        // If refreshView.h() is true, feedList(true) runs. Otherwise feedList(false) runs.
        if (refreshView.h()) {
            activity.feedList(true);
        } else {
            activity.feedList(false);
        }
    }

}
