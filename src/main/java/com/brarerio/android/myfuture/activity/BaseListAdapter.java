/*
 * List adapter base that reads its count and items straight from the owning fragment's shared
 * items vector, so rows show whatever the fragment holds when notifyDataSetChanged runs;
 * subclasses supply getView.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.BaseAdapter;

abstract class BaseListAdapter extends BaseAdapter
{
	final PullRefreshFragment owner;

    BaseListAdapter(PullRefreshFragment pullrefreshfragment)
    {
        super();
        owner = pullrefreshfragment;
    }

    public int getCount()
    {
        return owner.items.size();
    }

    public Object getItem(int i)
    {
        return owner.items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }
}
