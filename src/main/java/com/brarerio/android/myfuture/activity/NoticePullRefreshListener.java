/*
 * Pull-to-refresh listener for the notice list that turns the direction of the pull into the
 * boolean passed to ActivitySchoolNotice.feedList.
 */
package com.brarerio.android.myfuture.activity;

class NoticePullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {

    final ActivitySchoolNotice activity;

    NoticePullRefreshListener(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        // If the pull came from the start, feedList(true) runs. Otherwise feedList(false) runs.
        if (refreshView.getCurrentMode() == com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START) {
            // Only PULL_FROM_START gets true; every other mode, such as PULL_FROM_END, takes the
            // false branch below.
            activity.feedList(true);
        } else {
            activity.feedList(false);
        }
    }

}
