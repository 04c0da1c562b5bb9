/*
 * Fragment pager adapter that serves the owner's pages list directly: the count is the list size,
 * each position returns the fragment stored there, and no page titles are given.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

	final PagerTabsBase owner;
	
	public TabPagerAdapter(PagerTabsBase owner, FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	public BaseFragment getPage(int position) {
		return (BaseFragment)owner.pages.get(position);
	}
	
	@Override
	public int getCount() {
		// The size is read on every call, so adding a page must be followed by
		// notifyDataSetChanged, as PagerTabsBase.addPage does.
		return owner.pages.size();
	}

	@Override
	public Fragment getItem(int position) {
		return getPage(position);
	}
	
	@Override  
    public CharSequence getPageTitle(int position) {  
		   return null;		
	} 
	
}
