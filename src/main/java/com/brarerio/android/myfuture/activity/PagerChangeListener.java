/*
 * Keeps the tab bar in step with swipes. When a page is selected, it clears every tab's selected
 * state, marks the tab at the pager's current item and calls onShow on that page's fragment.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.view.ViewPager;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {

	final PagerTabsBase owner;
	public PagerChangeListener(PagerTabsBase owner) {
		this.owner = owner;
	}
		
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		// Skips the update when there is no pager yet or the current slot holds null. tabViews is
		// indexed by page position, so it needs at least as many entries as there are pages.
		if(owner.viewPager == null ||
			  	 owner. pages.get(owner.viewPager.getCurrentItem()) == null) {
			return;
		}
		
		for(int i = 0; i < owner.tabViews.length; i++) {
			if(owner.tabViews[i] != null) owner.tabViews[i].setSelected(false);
		}
		
		owner.tabViews[owner.viewPager.getCurrentItem()].setSelected(true);
		
		((BaseFragment)owner.pages.get(owner.viewPager.getCurrentItem())).onShow();
			 
	}

}
