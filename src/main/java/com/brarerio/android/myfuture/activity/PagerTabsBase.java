package com.brarerio.android.myfuture.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

import java.util.ArrayList;

/**
 * Shared pager and tab logic. Subclasses supply the fragment manager, view lookup and tab ids. Tab
 * index i must match page index i.
 */
public abstract class PagerTabsBase {

	ViewPager viewPager;
	TabPagerAdapter pagerAdapter;
	
	// associated multiple pages
	ArrayList pages = new ArrayList();
	
	TextView[] tabViews;
	
	// add the page to the activity page list
	public boolean addPage(BaseFragment page) {
		// Pages added after setupPager update the adapter, but not the offscreen limit set there.
		boolean rst = pages.add(page);
		if(pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
		return rst;
	}
	
	// select page according to index
	public void selectPage(int i) {
		// Out-of-range indexes, or calls made before setupPager, are ignored. onShow runs even if
		// the page was already current.
		if(viewPager != null && i >= 0 && i < pages.size()) {
			viewPager.setCurrentItem(i);
			if(pages.get(i) != null) {
				((BaseFragment)pages.get(i)).onShow();
			}
		}
	}
	
	public abstract FragmentManager getFragmentManager();
	
	public abstract View findView(int id);
	
	public abstract int[] getTabIds();
	
	// setup state pages
	void setupPager() {
		
		// Pages must be added before this. The offscreen limit then covers all of them, so no
		// fragment is torn down while paging.
		pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
		
		viewPager = (ViewPager) findView(R.id.view_pager);
		
		viewPager.setOffscreenPageLimit(pages.size());
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PagerChangeListener(this));
	}
	
	// setup state tabs
	void setupTabs()
	{
		int[] tabIds = getTabIds();
		tabViews = new TextView[tabIds.length];
		
		// assign corresponding views for tab bar
		for(int i = 0; i < tabIds.length; i++) {
			tabViews[i] = (TextView) findView(tabIds[i]);
		}
		
		// Only the last listener is kept for the initial reset. Any of them works, because all
		// share tabViews.
		TabClickListener l = null;
		for(int i = 0; i < tabIds.length; i++) {
			l = new TabClickListener(this, i, tabViews);
			// assign tab click listener
			tabViews[i].setOnClickListener(l);
		}
		
		if(l != null) {
			l.deselectAll();
			// This also selects page 0, so setupPager has to run before setupTabs.
			l.selectTab(0);
		}
	}
	
	// get current index of the selected page
	public int getCurrentIndex() {
		return viewPager != null ? viewPager.getCurrentItem() : -1;
	}
	
	// get current page according to current index
	public BaseFragment getCurrentPage() {
		// Throws if there are no pages, since getCurrentItem is 0.
		return viewPager != null ? (BaseFragment) pages.get(viewPager.getCurrentItem()) : null;
	}
}
