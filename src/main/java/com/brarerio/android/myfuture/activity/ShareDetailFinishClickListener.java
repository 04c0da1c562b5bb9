/*
 * Keeps a reference to the share-detail page for its click handler. The handler only tests whether
 * that page is finishing and takes no action in either case.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 职业详情页面点击监听器。
 * 目前不执行任何操作。
 */
class ShareDetailFinishClickListener implements View.OnClickListener
{
	//职业详情页面引用。
	final ActivityShareDetail shareDetailActivity;
	
	/**
	 * 构造函数。
	 * @param activity 职业详情页面。
	 */
	ShareDetailFinishClickListener(ActivityShareDetail activity)
	{
		this.shareDetailActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		if(!this.shareDetailActivity.isFinishing())
		{
		}
	}
}
