/*
 * Serves a HomeFragment's pages from its fragments list and their tab titles from its titles list,
 * reading both on each call.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a HomeFragment. Unlike TabPagerAdapter it gives titles, which the tab strip shows.
 */
class TabPagerAdapter2 extends FragmentPagerAdapter {

	final HomeFragment owner;

	TabPagerAdapter2(HomeFragment owner, FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// The page count follows fragments alone; titles may be shorter.
		return owner.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) owner.fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A page past the end of titles gets null as its title instead of an index error.
		return position < owner.titles.size() ? (CharSequence) owner.titles.get(position) : null;
	}
}
