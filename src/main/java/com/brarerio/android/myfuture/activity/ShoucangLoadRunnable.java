package com.brarerio.android.myfuture.activity;

/**
 * 加载收藏数据回调函数。
 */
class ShoucangLoadRunnable implements Runnable
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;
	
	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	ShoucangLoadRunnable(ActivityShoucang activity)
	{
		this.shoucangActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		this.shoucangActivity.loadData();
		// refreshPage runs after loadData, so the page shows the freshly loaded data.
		this.shoucangActivity.refreshPage();
	}
}
