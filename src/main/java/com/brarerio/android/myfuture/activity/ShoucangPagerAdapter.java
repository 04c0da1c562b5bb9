/*
 * Supplies the favourites pager with fragments held in the activity's fragments array. It creates
 * each fragment on first request through the activity and reports a single page while singlePage
 * is set.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 页面适配器
 */
class ShoucangPagerAdapter extends FragmentStatePagerAdapter
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;
	
	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	public ShoucangPagerAdapter(ActivityShoucang activity)
	{
		super(activity.getSupportFragmentManager());
		this.shoucangActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getCount()
	 */
	public int getCount()
	{   //单页面模式返回1，否则返回页面数量。
		// For example, with four fragments this returns 1 in single-page mode and 4 after
		// ShoucangRefreshRunnable clears singlePage.
		return this.shoucangActivity.singlePage ? 1 : this.shoucangActivity.fragments.length;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
	 */
	public Fragment getItem(int position)
	{   //若尚未创建，则创建当前页面。
		if(this.shoucangActivity.fragments[position] == null)
		{
			// The created fragment is stored back in the shared array, so later calls and the page
			// change listener see the same instance.
			this.shoucangActivity.fragments[position] = this.shoucangActivity.createFragment(position);
		}
		return this.shoucangActivity.fragments[position];
	}
}
