/*
 * A Runnable that applies the activity_shoucang layout to the favourites page, so setContentView
 * can be run as a task rather than inline.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;

/**
 * 设置收藏页面布局的回调函数。
 */
class ShoucangContentRunnable implements Runnable
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;
	
	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	ShoucangContentRunnable(ActivityShoucang activity)
	{
		this.shoucangActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		this.shoucangActivity.setContentView(R.layout.activity_shoucang);
	}
}
