package com.brarerio.android.myfuture.activity;

import android.support.v4.view.ViewPager;

/**
 * Moves the guide's dot indicator to the page the pager settles on.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final ActivityGuide guide;

	GuidePageChangeListener(ActivityGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		guide.selectPage(position);
	}
}
