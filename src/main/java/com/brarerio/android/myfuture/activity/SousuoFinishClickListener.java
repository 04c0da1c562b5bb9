/*
 * Closes the search page when its close button is clicked. It does nothing if the page is already
 * finishing, so finish is not called twice.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 查找页面关闭按钮点击事件监听器。
 * 用于响应用户在查找页面点击“关闭”按钮的事件。
 */
class SousuoFinishClickListener implements View.OnClickListener
{
	//查找页面引用。
	final ActivitySousuo sousuoActivity;
	
	/**
	 * 构造函数。
	 * @param activity 查找页面引用。
	 */
	SousuoFinishClickListener(ActivitySousuo activity)
	{
		this.sousuoActivity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@SuppressLint("NewApi")
	public void onClick(View v)
	{
		if(!this.sousuoActivity.isFinishing())
		{
			this.sousuoActivity.finish();
		}
	}
}
