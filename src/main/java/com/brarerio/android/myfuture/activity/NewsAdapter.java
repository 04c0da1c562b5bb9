/*
 * Adapter for NewsListFragment's feed. Position 0 is a section header row; every later position
 * holds an All item whose sfrm code picks a view type, and getView hands the row to the matching
 * renderer: NewsListFragment.buildItemView, FeedItemRenderer, or CompanyItemRenderer with
 * different flag combinations.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.model.All;

class NewsAdapter extends BaseListAdapter
{
	final NewsListFragment owner2;

    NewsAdapter(NewsListFragment newslistfragment)
    {
        super(newslistfragment);
        owner2 = newslistfragment;
    }

    /**
     * Maps sfrm to the index of its code in a fixed list, so "01" and unknown codes both give 0;
     * for example sfrm "03" gives 2. The header position 0 and positions past the end also give 0.
     */
    public int getItemViewType(int i)
    {
        if(i > 0 && i < owner.items.size())
        {
            All all = (All)owner.items.get(i);
            String as[] = {
                "01", "02", "03", "04"
            };
            int j = 0;
            do
            {
                if(j >= as.length)
                    return 0;
                if(all.sfrm.equalsIgnoreCase(as[j]))
                    return j;
                j++;
            } while(true);
        }
        else
        {
            return 0;
        }
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // position 0 is the header row
        if(i == 0)
        {
            // The header is inflated fresh when there is no recycled view or the recycled one
            // carries a tag, because item rows store a holder tag and the header keeps a null tag.
            if(view == null || view.getTag() != null)
            {
                view = owner.getLayoutInflater(null).inflate(0x7f0300dd, null);
                view.setTag(null);
            }
            ((TextView)view.findViewById(0x7f060253)).setText(0x7f0a0229);
        } else
        if(i > 0 && i < owner.items.size())
        {
            switch(getItemViewType(i))
            {
            case 0:
                view = NewsListFragment.buildItemView(i, view, viewgroup, owner, owner.items);
                break;

            case 1:
                view = FeedItemRenderer.getAllView(i, view, viewgroup, owner, owner.items, true);
                break;

            case 2:
                view = CompanyItemRenderer.getItemView(i, view, viewgroup, owner, owner.items, true, false, false);
                break;

            case 3:
                view = CompanyItemRenderer.getItemView(i, view, viewgroup, owner, owner.items, true, false, true);
                break;

            case 4:
                view = CompanyItemRenderer.getItemView(i, view, viewgroup, owner, owner.items, true, true, false);
                break;

            case 5:
                view = CompanyItemRenderer.getItemView(i, view, viewgroup, owner, owner.items, true, true, true);
                break;
            }
        }
        return view;
    }

    /**
     * Six types give the list a separate recycle pool for each case getView handles.
     */
    public int getViewTypeCount()
    {
        return 6;
    }
}
