/*
 * Tracks the favourites pager for ActivityShoucang. It remembers the selected page, recolours and
 * toggles the four tabs when a page is selected, and notes whether a drag began on the first or
 * the last page. A selection is acted on only when its fragment already exists in the activity's
 * fragments array, which ShoucangPagerAdapter fills lazily.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;

/**
 * 收藏列表页面页面改变事件监听器。
 * 用于在切换页面时更新标签的显示状态。
 */
class ShoucangPageChangeListener implements ViewPager.OnPageChangeListener
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;
	//当前页面
	private int currentPage;
	//是否在第一页开始拖拽
	private boolean atFirstPage;
	//是否在最后一页开始拖拽
	private boolean atLastPage;

	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	ShoucangPageChangeListener(ActivityShoucang activity)
	{
		this.shoucangActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	public void onPageScrollStateChanged(int state)
	{
		// The edge flags are set only on entering the dragging state, and idle and settling both
		// clear them. They are therefore true only while a drag that began on an edge page is
		// still under the finger.
		if(state == ViewPager.SCROLL_STATE_DRAGGING)
		{
			// The last page is tested first. With a single fragment, page 0 is also the last, so
			// only atLastPage becomes true. With four fragments, currentPage 3 sets atLastPage and
			// currentPage 0 sets atFirstPage.
			if(this.currentPage == this.shoucangActivity.fragments.length - 1)
			{   //正在拖拽，且页面为最后一页，则置为true。
				atLastPage = true;
			}
			else if(this.currentPage == 0)
			{   //正在拖拽，且位于首页，则置为true。
				atFirstPage = true;
			}
		}
		else
		{
			atFirstPage = false;
			atLastPage = false;
		}
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@SuppressLint("ResourceAsColor")
	public void onPageSelected(int position)
	{
		// position must lie within the fragments array. A slot that is still null leaves
		// currentPage and the tabs unchanged.
		if(this.shoucangActivity.fragments[position] != null)
		{
			// currentPage is updated for any non-null position, including positions above 3 that
			// fall to the default case and change no tab.
			this.currentPage = position;
			switch(position)
			{
				case 0:	//亮显第一个标签
					// setTextColor takes ARGB colour ints, not resource ids. 0xFFFFFFFF is opaque
					// white for the selected tab, and 0x80FFFFFF is white at alpha 0x80, about
					// half opacity, for the others.
					this.shoucangActivity.tab0Text.setTextColor(0xFFFFFFFF);
					this.shoucangActivity.tab1Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab2Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab3Text.setTextColor(0x80FFFFFF);
					// Each case marks exactly one tab's line, dot and panel as active through the
					// activity, and the other three as inactive.
					this.shoucangActivity.setTabActive(this.shoucangActivity.tab0Line, this.shoucangActivity.tab0Dot, this.shoucangActivity.tab0Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab1Line, this.shoucangActivity.tab1Dot, this.shoucangActivity.tab1Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab3Line, this.shoucangActivity.tab3Dot, this.shoucangActivity.tab3Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab2Line, this.shoucangActivity.tab2Dot, this.shoucangActivity.tab2Panel);
					break;
				case 1:
					// Same pattern as case 0, with tab 1 highlighted.
					this.shoucangActivity.tab0Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab1Text.setTextColor(0xFFFFFFFF);
					this.shoucangActivity.tab2Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab3Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.setTabActive(this.shoucangActivity.tab1Line, this.shoucangActivity.tab1Dot, this.shoucangActivity.tab1Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab0Line, this.shoucangActivity.tab0Dot, this.shoucangActivity.tab0Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab3Line, this.shoucangActivity.tab3Dot, this.shoucangActivity.tab3Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab2Line, this.shoucangActivity.tab2Dot, this.shoucangActivity.tab2Panel);
					break;
				case 2:
					// Same pattern again, with tab 2 as the bright one.
					this.shoucangActivity.tab0Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab1Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab2Text.setTextColor(0xFFFFFFFF);
					this.shoucangActivity.tab3Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.setTabActive(this.shoucangActivity.tab2Line, this.shoucangActivity.tab2Dot, this.shoucangActivity.tab2Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab3Line, this.shoucangActivity.tab3Dot, this.shoucangActivity.tab3Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab1Line, this.shoucangActivity.tab1Dot, this.shoucangActivity.tab1Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab0Line, this.shoucangActivity.tab0Dot, this.shoucangActivity.tab0Panel);
					break;
				case 3:
					// Tab 3 is highlighted and tabs 0 to 2 are dimmed.
					this.shoucangActivity.tab0Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab1Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab2Text.setTextColor(0x80FFFFFF);
					this.shoucangActivity.tab3Text.setTextColor(0xFFFFFFFF);
					this.shoucangActivity.setTabActive(this.shoucangActivity.tab3Line, this.shoucangActivity.tab3Dot, this.shoucangActivity.tab3Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab1Line, this.shoucangActivity.tab1Dot, this.shoucangActivity.tab1Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab0Line, this.shoucangActivity.tab0Dot, this.shoucangActivity.tab0Panel);
					this.shoucangActivity.setTabInactive(this.shoucangActivity.tab2Line, this.shoucangActivity.tab2Dot, this.shoucangActivity.tab2Panel);
					break;
				default:
					break;
			}
		}
	}
}
