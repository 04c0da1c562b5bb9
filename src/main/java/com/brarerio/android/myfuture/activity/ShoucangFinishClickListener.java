package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 收藏列表页面关闭按钮点击事件监听器。
 * 用于响应用户在收藏列表页面点击“关闭”按钮的事件。
 */
class ShoucangFinishClickListener implements View.OnClickListener
{
	//收藏列表页面引用。
	final ActivityShoucang shoucangActivity;

	/**
	 * 构造函数。
	 * @param activity 收藏列表页面引用。
	 */
	ShoucangFinishClickListener(ActivityShoucang activity)
	{
		this.shoucangActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		//关闭当前页面。
		this.shoucangActivity.finish();
	}
}
