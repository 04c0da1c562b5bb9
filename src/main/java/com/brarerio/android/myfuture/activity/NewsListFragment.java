/*
 * Shows the combined news feed: initData wires a NewsAdapter and the AllFeedSpec service with one
 * header row and no load delay before PagedListFragment starts loading. buildItemView renders a
 * plain news row from a recycled ItemViewHolder, and onItemClick opens a detail screen chosen by
 * the tapped row's view type. ActivityDetailBase.showHint works as a one-shot gate: onResume sets
 * it and a click clears it, so only one detail screen starts until the fragment resumes again.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.model.All;
import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.service.AllFeedSpec;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class NewsListFragment extends PagedListFragment
{

    /**
     * View type of the most recently clicked row, as the adapter reported it.
     */
    int viewType;

    public NewsListFragment()
    {
    }

    /**
     * Static so the adapter can reuse it with any fragment and vector; a recycled view is reused
     * only when it carries a tag, so the untagged header row is never reused here.
     */
    public static View buildItemView(int i, View view, ViewGroup viewgroup, Fragment fragment, Vector vector)
    {
        ItemViewHolder obj;
        if(view == null || view.getTag() == null)
        {
            view = fragment.getLayoutInflater(null).inflate(0x7f0300c6, null);
            obj = new ItemViewHolder();
            obj.image = (ImageView)view.findViewById(0x7f0600bf);
            obj.title = (TextView)view.findViewById(0x7f060067);
            obj.subtitle = (TextView)view.findViewById(0x7f060405);
            obj.source = (TextView)view.findViewById(0x7f060406);
            obj.topBadge = (TextView)view.findViewById(0x7f060407);
            obj.commentCount = (TextView)view.findViewById(0x7f060408);
            view.setTag(obj);
        } else
        {
            obj = (ItemViewHolder)view.getTag();
        }
        // Positions outside the vector leave the recycled row's contents as they were.
        if(i >= 0 && i < vector.size())
        {
            All all = (All)vector.get(i);
            // The image loads asynchronously with the application's image options, while the text
            // fields below are set at once.
            ImageLoader.getInstance().displayImage(all.img, obj.image, MyApplication.getInstance().imageOptions);
            obj.title.setText(all.title);
            // The source label has three forms: one fixed literal shown as is, an empty source
            // shown blank, and any other source shown after a fixed prefix.
            if(all.source.equals("\u539F\u521B"))
                obj.source.setText(all.source);
            else
            if(all.source.isEmpty())
                obj.source.setText("");
            else
                obj.source.setText((new StringBuilder("\u8F6C\u81EA  ")).append(all.source).toString());
            // Pinned items carry ontop "01". INVISIBLE rather than GONE keeps the badge's
            // space in the row.
            if(all.ontop.equals("01"))
                obj.topBadge.setVisibility(View.VISIBLE);
            else
                obj.topBadge.setVisibility(View.INVISIBLE);
            // The comment count is shown after a fixed prefix.
            obj.commentCount.setText((new StringBuilder("\u8BC4\u8BBA  ")).append(all.commentcnt).toString());
        }
        return view;
    }

    public static NewsListFragment newInstance()
    {
        return new NewsListFragment();
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(getActivity() == null || getActivity().isFinishing())
            return;
        // getItemAt returns null for the header row and for positions past the end, so those
        // clicks do nothing.
        ItemBase itembase = getItemAt(i);
        if(itembase == null)
            return;
        if(!ActivityDetailBase.showHint)
            return;
        // Cleared before anything starts, so repeated taps launch only one screen until onResume
        // sets it again.
        ActivityDetailBase.showHint = false;
        // The same view type the adapter used to render the row, so the opened screen matches the
        // row's layout.
        viewType = adapter.getItemViewType(i);
        // Fetches the page by sfrm and sid with a null callback before the detail screen starts.
        UserService.getInstance().fetchPage(((All)itembase).sfrm, ((All)itembase).sid, null);
        adapter.notifyDataSetChanged();
        // Types 0 to 3 pass the item's fields as intent extras; types 4 and 5 instead hand the
        // whole item over through the static ActivityCompanyDetail2.company field.
        switch(viewType)
        {
        default:
            return;

        case 2:
        {
            // Types 2 and 3 open the same company detail screen with identical extras.
            Intent intent2 = new Intent(getActivity(), ActivityCompanyDetail.class);
            intent2.putExtra("title", ((All)itembase).title);
            intent2.putExtra("url", itembase.link);
            intent2.putExtra("uid", ((All)itembase).uid);
            intent2.putExtra("sfrm", ((All)itembase).sfrm);
            intent2.putExtra("sid", ((All)itembase).sid);
            intent2.putExtra("opinion", ((All)itembase).summary);
            intent2.putExtra("commentcnt", ((All)itembase).commentcnt);
            startActivity(intent2);
            return;
        }

        case 3:
        {
            Intent intent3 = new Intent(getActivity(), ActivityCompanyDetail.class);
            intent3.putExtra("title", ((All)itembase).title);
            intent3.putExtra("url", itembase.link);
            intent3.putExtra("uid", ((All)itembase).uid);
            intent3.putExtra("sfrm", ((All)itembase).sfrm);
            intent3.putExtra("sid", ((All)itembase).sid);
            intent3.putExtra("opinion", ((All)itembase).summary);
            intent3.putExtra("commentcnt", ((All)itembase).commentcnt);
            startActivity(intent3);
            return;
        }

        case 1:
        {
            Intent intent1 = new Intent(getActivity(), ActivityShareDetail.class);
            intent1.putExtra("title", ((All)itembase).title);
            intent1.putExtra("url", itembase.link);
            intent1.putExtra("uid", ((All)itembase).uid);
            intent1.putExtra("sfrm", ((All)itembase).sfrm);
            intent1.putExtra("sid", ((All)itembase).sid);
            intent1.putExtra("opinion", ((All)itembase).summary);
            intent1.putExtra("commentcnt", ((All)itembase).commentcnt);
            startActivity(intent1);
            return;
        }

        case 0:
        {
            // Type 0 opens the info detail screen with the same set of extras.
            Intent intent = new Intent(getActivity(), ActivityInfoDetail.class);
            intent.putExtra("title", ((All)itembase).title);
            intent.putExtra("url", itembase.link);
            intent.putExtra("sfrm", ((All)itembase).sfrm);
            intent.putExtra("sid", ((All)itembase).sid);
            intent.putExtra("uid", ((All)itembase).uid);
            intent.putExtra("opinion", ((All)itembase).summary);
            intent.putExtra("commentcnt", ((All)itembase).commentcnt);
            startActivity(intent);
            return;
        }

        case 4:
        {
            // The item travels through a static field, so it must be assigned before
            // startActivity, and the screen sees whichever item was set last.
            com.brarerio.android.myfuture.activity.ActivityCompanyDetail2.company = (All)itembase;
            Intent intent4 = new Intent(getActivity(), ActivityCompanyDetail2.class);
            intent4.putExtra("title", "\u4F01\u4E1A\u4E3B\u9875");
            intent4.putExtra("is_company", true);
            startActivity(intent4);
            return;
        }

        case 5:
            // Type 5 breaks out to the code after the switch, which opens the same screen as type
            // 4 with is_company false and a different title.
            break;
        }
        com.brarerio.android.myfuture.activity.ActivityCompanyDetail2.company = (All)itembase;
        Intent intent5 = new Intent(getActivity(), ActivityCompanyDetail2.class);
        intent5.putExtra("title", "\u9AD8\u6821\u4E3B\u9875");
        intent5.putExtra("is_company", false);
        startActivity(intent5);
    }

    public void initData()
    {
        // headerCount 1 makes getItemAt skip position 0 and makes clearItems keep a placeholder
        // there for the adapter's header row.
        headerCount = 1;
        adapter = new NewsAdapter(this);
        dataService = AllFeedSpec.getInstance();
        // With loadDelay 0, setupScroll posts DelayedLoadTask with no wait instead of the base
        // 2000 ms.
        loadDelay = 0;
        // Called last so the base refresh starts with the adapter, service and header count
        // already set.
        super.initData();
    }

    public void onResume()
    {
        super.onResume();
        // Re-arms the one-shot click gate each time the fragment comes back to the foreground.
        ActivityDetailBase.showHint = true;
    }


}
