/*
 * Leaves single-page mode on the favourites page. When singlePage is set and the adapter exists,
 * it clears the flag and notifies the adapter so that getCount reports every fragment.
 */
package com.brarerio.android.myfuture.activity;

/**
 * 退出单页面模式并刷新页面适配器的回调函数。
 */
class ShoucangRefreshRunnable implements Runnable
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;
	
	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	ShoucangRefreshRunnable(ActivityShoucang activity)
	{
		this.shoucangActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		if(this.shoucangActivity.singlePage && this.shoucangActivity.pagerAdapter != null)
		{
			//刷新页面适配器。
			this.shoucangActivity.singlePage = false;
			// singlePage is cleared before the notify, so the adapter's recount sees the full
			// count; a second run does nothing.
			this.shoucangActivity.pagerAdapter.notifyDataSetChanged();
		}
	}
}
