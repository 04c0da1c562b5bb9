/*
 * Adapts ActivityMyEvent to PagerTabsBase by supplying the activity's support fragment manager,
 * its view lookup and its tabIds array.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class EventPageHost extends PagerTabsBase {
    final ActivityMyEvent eventActivity;

    EventPageHost(ActivityMyEvent myEvent) {
        eventActivity = myEvent;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return eventActivity.getSupportFragmentManager();
    }

    @Override
    public View findView(int id) {
        return eventActivity.findViewById(id);
    }

    @Override
    public int[] getTabIds() {
        // Returns the activity's own array rather than a copy, so later changes to tabIds are seen
        // here.
        return eventActivity.tabIds;
    }
}
