/*
 * Ends the main pager's single-page state when needsRefresh is set and the adapter exists. The
 * flag is cleared before notifyDataSetChanged, because the pager re-reads
 * MainPagerAdapter.getCount during that call and must then see the full fragments length.
 */
package com.brarerio.android.myfuture.activity;

/**
 * 刷新分页器
 */
class RefreshPagerRunnable implements Runnable {
    final ActivityMain mainActivity;

    RefreshPagerRunnable(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void run() {
        if (this.mainActivity.needsRefresh &&
                this.mainActivity.pagerAdapter != null) {
            this.mainActivity.needsRefresh = false;
            this.mainActivity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
