/*
 * Base for paged lists backed by a PagedFeed. ServiceCallback takes service results and posts
 * LoadRunnable, SuccessRunnable or FailureRunnable to resultHandler, so items and the list change
 * only on the handler's thread. Those runnables share firstLoad and loaded: once a live result
 * lands, loaded makes later onResult lists ignored, and firstLoad lets autoRefresh start one pull
 * refresh when the page becomes current. Pulling down restarts loading, pulling up loads more, and
 * a click opens a screen chosen by the item's class.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.model.Candidate;
import com.brarerio.android.myfuture.model.Company;
import com.brarerio.android.myfuture.model.Hunt;
import com.brarerio.android.myfuture.model.Info;
import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.model.Join;
import com.brarerio.android.myfuture.model.Position;
import com.brarerio.android.myfuture.model.SchoolActive;
import com.brarerio.android.myfuture.model.SchoolInfo;
import com.brarerio.android.myfuture.model.SchoolStory;
import com.brarerio.android.myfuture.model.Share;
import com.brarerio.android.myfuture.service.PositionCallback;
import com.brarerio.android.myfuture.service.PositionList;
import com.brarerio.android.myfuture.service.ServiceResultCallback;

public class PagedListFragment extends PullRefreshFragment
{

    /**
     * Milliseconds setupScroll waits before posting DelayedLoadTask; 2000 unless a subclass
     * changes it.
     */
    int loadDelay;
    /**
     * True until autoRefresh runs; FailureRunnable sets it again when a load fails while the page
     * is off screen.
     */
    boolean firstLoad;
    /**
     * Set by SuccessRunnable; once true, ServiceCallback.onResult and LoadRunnable drop further
     * lists.
     */
    boolean loaded;
    ServiceResultCallback listener;
    /**
     * Callback for PositionList lookups that are not yet cached.
     */
    private PositionCallback positionListener;

    public PagedListFragment()
    {
        loadDelay = 2000;
        firstLoad = true;
        loaded = false;
        listener = new ServiceCallback(this);
        positionListener = new PositionFetchCallback(this);
    }

    /**
     * Returns null for header slots and positions past the end; for example, with headerCount 1
     * and three items only positions 1 and 2 give an item.
     */
    public ItemBase getItemAt(int i)
    {
        while(i < headerCount || i >= items.size()) 
            return null;
        return (ItemBase)items.get(i);
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(getActivity() == null || getActivity().isFinishing())
            return;
        ItemBase itembase = getItemAt(i);
        if(itembase != null)
        {
            // The item's runtime class picks the screen; these first three pass only the link.
            if(itembase instanceof Info)
            {
                Intent intent5 = new Intent(getActivity(), ActivityInfoDetail.class);
                intent5.putExtra("url", itembase.link);
                startActivity(intent5);
            } else
            if(itembase instanceof Share)
            {
                Intent intent4 = new Intent(getActivity(), ActivityShareDetail.class);
                intent4.putExtra("url", itembase.link);
                startActivity(intent4);
            } else
            if(itembase instanceof Company)
            {
                Intent intent3 = new Intent(getActivity(), ActivityCompanyDetail.class);
                intent3.putExtra("url", itembase.link);
                startActivity(intent3);
            } else
            if(itembase instanceof Position)
            {
                // A cached position opens its detail screen at once; otherwise the progress bar
                // shows while positionListener waits for the fetch.
                if(PositionList.getInstance().findOrFetch(itembase.id, positionListener) != null)
                    openPositionDetail();
                else
                    showLoading();
            } else
            if((itembase instanceof Candidate) || (itembase instanceof Hunt))
            {
                // candidates and hunts open nothing from this list
            } else
            if(itembase instanceof SchoolInfo)
            {
                Intent intent = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
                intent.putExtra("url", itembase.link);
                intent.putExtra("title", "");
                SchoolInfo schoolinfo = (SchoolInfo)itembase;
                // School info with stype "01" adds type 1; any other stype sends no type extra.
                if(schoolinfo.stype.equalsIgnoreCase("01"))
                    intent.putExtra("type", 1);
                startActivity(intent);
            } else
            if(itembase instanceof SchoolActive)
            {
                Intent intent2 = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
                intent2.putExtra("url", itembase.link);
                intent2.putExtra("title", "");
                startActivity(intent2);
            } else
            if(itembase instanceof SchoolStory)
            {
                Intent intent6 = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
                intent6.putExtra("url", itembase.link);
                intent6.putExtra("title", "");
                startActivity(intent6);
                return;
            } else
            if(itembase instanceof Join)
            {
                Join join = (Join)itembase;
                Intent intent7 = new Intent(getActivity(), ActivitySchoolActiveDetail.class);
                intent7.putExtra("url", itembase.link);
                intent7.putExtra("title", "");
                // Joins send type 1 every time.
                intent7.putExtra("type", 1);
                startActivity(intent7);
                return;
            }
        }
    }

    /**
     * Does nothing until both the adapter and the list view exist; with flag true it also posts
     * RefreshDoneTask after the redraw, while LoadRunnable passes false.
     */
    void refreshList(boolean flag)
    {
        if(adapter != null && listView != null)
        {
            adapter.notifyDataSetChanged();
            if(flag)
                resultHandler.post(new RefreshDoneTask(this));
        }
    }

    public void onShow()
    {
        super.onShow();
        // ShowTask is posted rather than run inline, so it runs after the current message
        // finishes.
        resultHandler.postDelayed(new ShowTask(this), 0L);
    }

    public void initData()
    {
        // the cached first page shows until the live one arrives (ServiceCallback.onResult)
        if(dataService != null)
            dataService.refresh(listener);
    }

    protected void onRefresh()
    {
        // Pulling down restarts loading through the same listener, so results come back through
        // ServiceCallback.
        dataService.restartLoad(listener);
    }

    protected void onLoadMore()
    {
        // Only a result of -1 acts here, by redrawing and posting RefreshDoneTask; 0, -2 and other
        // values leave the update to the callbacks.
        int i = dataService.loadMore(listener);
        if(i != 0 && i != -2)
            if(i == -1)
                refreshList(true);
    }

    protected void setupScroll()
    {
        // PauseOnScrollListener pauses image loading during both scroll and fling.
        if(listView != null)
            listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        // The first load is posted loadDelay ms after the view is built.
        resultHandler.postDelayed(new DelayedLoadTask(this), loadDelay);
    }

    void openPositionDetail()
    {
        Intent intent = new Intent(getActivity(), ActivityPositionDetail.class);
        intent.putExtra("title", "\u804C\u4F4D\u4FE1\u606F");
        startActivity(intent);
    }

    /**
     * Runs once for each time firstLoad is armed, and only when the page is current and the list
     * exists; firstLoad is cleared first so a second call does nothing.
     */
    void autoRefresh()
    {
        if(firstLoad && isCurrentPage() && listView != null)
        {
            firstLoad = false;
            listView.setRefreshing();
            // PullToRefresh 2.1.1 calls no refresh listener from setRefreshing(), so load here
            onRefresh();
        }
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering keeps the shared service from calling back into a destroyed fragment.
        if(dataService != null)
            dataService.removeListener(listener);
    }

    /**
     * LoadRunnable and SuccessRunnable both call this before adding results, so item indices stay
     * aligned with list positions.
     */
    void clearItems()
    {
        items.clear();
        // keep a placeholder item for the header row
        if(headerCount > 0)
            items.add(new ItemBase());
    }


}
