/*
 * Feeds ActivityMain's pager from its fragments array, creating each fragment on first request
 * with createFragment and caching it back into the array. While needsRefresh is set, the pager is
 * shown only one page. RefreshPagerRunnable later clears the flag so that all pages appear.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 主页面分页器处理
 *
 */
class MainPagerAdapter extends FragmentStatePagerAdapter {
    final ActivityMain mainActivity;

    public MainPagerAdapter(ActivityMain activityMain) {
        super(activityMain.getSupportFragmentManager());
        this.mainActivity = activityMain;
    }

    @Override
    public int getCount() {
        // While needsRefresh is true, only position 0 is ever requested, so only fragments[0] gets
        // created.
        if (this.mainActivity.needsRefresh) {
            return 1;
        } else {
            return this.mainActivity.fragments.length;
        }
    }

    @Override
    public Fragment getItem(int arg0) {
        if (this.mainActivity.fragments[arg0] == null) {
            this.mainActivity.fragments[arg0] = this.mainActivity
                    .createFragment(arg0);
        }
        return this.mainActivity.fragments[arg0];
    }
}
