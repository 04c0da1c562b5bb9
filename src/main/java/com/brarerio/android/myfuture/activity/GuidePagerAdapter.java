/*
 * Pages a fixed list of guide views in a ViewPager. instantiateItem adds the view at a position to
 * the pager and returns that same view as the page key, so isViewFromObject can compare by
 * identity, and destroyItem removes it again. State saving and the update hooks do nothing.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter{

	final ActivityGuide guide;
	List pages;
	
	public GuidePagerAdapter(ActivityGuide guide, List pages){
		this.guide = guide;
		this.pages = pages;
	}
	
	@Override
	public void destroyItem(View view, int position, Object object) {
		 ((ViewPager) view).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View view) {
		
	}

	@Override
	public int getCount() {
		// A null list yields zero pages.
		return pages!=null? pages.size():0;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		 ((ViewPager) view).addView((View) pages.get(position), 0);
		 return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable p, ClassLoader cl) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {
		
	}

}
