/*
 * Routes pull-to-refresh gestures to the fragment: pulling down sets the last-updated label and
 * calls onRefresh, pulling up calls onLoadMore.
 */
package com.brarerio.android.myfuture.activity;

import android.text.format.DateUtils;

class RefreshListener
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{
	final PullRefreshFragment owner;

    RefreshListener(PullRefreshFragment pullrefreshfragment)
    {
        owner = pullrefreshfragment;
    }

    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase e)
    {
        String s;
        // Uses the service's stamp when it has one; otherwise the label shows the current time,
        // formatted by DateUtils with fixed flags.
        if(owner.dataService != null && owner.dataService.getStamp() != null)
            s = owner.dataService.getStamp();
        else
            s = DateUtils.formatDateTime(owner.getActivity(), System.currentTimeMillis(), 0x80011);
        e.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        owner.onRefresh();
    }

    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase e)
    {
        owner.onLoadMore();
    }
}
