/*
 * Forwards list item clicks to the owning fragment, turning the position the ListView reports into
 * an index into the fragment's items vector.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
	final PullRefreshFragment owner;

    ItemClickListener(PullRefreshFragment pullrefreshfragment)
    {
        owner = pullrefreshfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // skip the list header added by the pull-to-refresh view
        if(adapterview.getAdapter() instanceof HeaderViewListAdapter)
            i--;
        // Example: with a header wrapper, tapping list position 2 passes 1, which
        // PagedListFragment.getItemAt turns into items.get(1).
        owner.onItemClick(adapterview, view, i, l);
    }
}
