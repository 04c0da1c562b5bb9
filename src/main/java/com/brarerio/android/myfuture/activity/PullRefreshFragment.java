/*
 * Base fragment for a pull-to-refresh list: onCreateView inflates layoutId, initViews binds the
 * progress bar and list view and attaches the adapter, refresh listener and click listener, then
 * the subclass sets up scrolling. items is the vector BaseListAdapter reads. showLoading and
 * hideLoading keep loadingFlag so a show requested before the view exists is applied once
 * initViews runs.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.myfuture.service.PagedFeed;
import com.brarerio.android.myfuture.widget.RotateProgressBar;

import java.util.Vector;

public abstract class PullRefreshFragment extends BaseFragment
{

    BaseAdapter adapter;
    PagedFeed dataService;
    Handler resultHandler;
    RotateProgressBar progressBar;
    PullToRefreshListView listView;
    /**
     * Layout inflated by onCreateView; it must contain the progress bar and list view IDs that
     * initViews looks up.
     */
    int layoutId;
    boolean fullScreen;
    /**
     * Number of leading header slots; PagedListFragment skips them in getItemAt and keeps a
     * placeholder for them in clearItems.
     */
    int headerCount;
    /**
     * Remembers a showLoading call that came before progressBar was found.
     */
    boolean loadingFlag;
    Vector items;

    public PullRefreshFragment()
    {
        // The handler binds to the thread that constructs the fragment, so every posted runnable
        // runs there.
        resultHandler = new Handler();
        layoutId = 0x7f0300a9;
        fullScreen = true;
        headerCount = 0;
        loadingFlag = false;
        items = new Vector();
    }

    void initViews(View view)
    {
        progressBar = (RotateProgressBar)view.findViewById(0x7f06031d);
        // show the progress bar if loading was requested before the view existed
        if(loadingFlag && progressBar != null)
        {
            progressBar.setVisibility(View.VISIBLE);
            loadingFlag = false;
        }
        listView = (PullToRefreshListView)view.findViewById(0x7f0600b8);
        // BOTH allows pulling down to refresh and pulling up to load more, which RefreshListener
        // routes.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        // Outside full screen the list's margins are reset to zero; the cast needs the list's
        // parent to be a RelativeLayout.
        if(!fullScreen)
        {
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)listView.getLayoutParams();
            layoutparams.setMargins(0, 0, 0, 0);
        }
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    }

    void showLoading()
    {
        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        loadingFlag = true;
    }

    void hideLoading()
    {
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
        loadingFlag = false;
    }

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    protected abstract void setupScroll();

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(layoutId, null);
        initViews(view);
        // Runs after initViews, so listView is already set when the subclass wires scrolling.
        setupScroll();
        return view;
    }


}
