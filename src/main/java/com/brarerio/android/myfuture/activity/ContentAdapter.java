/*
 * Feeds a CollectListFragment's list: the vector passed in is kept by reference, and getView hands
 * each row to the fragment's title or detail builder depending on the fragment's type.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Vector;

/**
 * Adapter over a vector whose rows are built by the owning fragment according to its type.
 */
class ContentAdapter extends BaseAdapter
{
    final CollectListFragment owner;
    private Vector items;

    public ContentAdapter(CollectListFragment collectlistfragment, Vector vector)
    {
        super();
        owner = collectlistfragment;
        // A null vector stays null; getCount turns it into zero rows, so the list never asks
        // getItem for a position.
        if(vector != null)
        {
            items = vector;
            return;
        } else
        {
            items = null;
            return;
        }
    }

    public int getCount()
    {
        if(items != null)
            return items.size();
        else
            return 0;
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Type 11 builds title rows and type 12 detail rows; any other type returns the recycled
        // view unchanged.
        switch(owner.type)
        {
        default:
            return view;

        case 11:
            return owner.buildTitleView(i, view, viewgroup, items);

        case 12:
            return owner.buildDetailView(i, view, viewgroup, items);
        }
    }
}
