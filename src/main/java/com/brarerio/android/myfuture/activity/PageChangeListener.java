package com.brarerio.android.myfuture.activity;

import android.support.v4.view.ViewPager;

/**
 * Pager listener of ActivityJobSpaceTeacher. The pager holds a single page (fragments has one
 * slot), so there is no page state to follow.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityJobSpaceTeacher activity;

	PageChangeListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
