package com.brarerio.android.myfuture.activity;

import android.support.v4.view.ViewPager;

/**
 * HomeFragment pager: the page swiped to is told it is shown, so a list loads on first view.
 */
class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;

	TabPageChangeListener2(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position < fragment.fragments.size() && fragment.fragments.get(position) != null) {
			((BaseFragment) fragment.fragments.get(position)).onShow();
		}
	}
}
