/*
 * Holds the settings page and ends it when clicked.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 退出设置页面监听器。
 * 用户点击“返回”时结束设置页面。
 */
class SettingFinishClickListener implements View.OnClickListener
{
	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingFinishClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		// The finishing check keeps a second tap during the close from calling finish again.
		if(!this.settingActivity.isFinishing())
		{
			//结束当前页面。
			this.settingActivity.finish();
		}
	}
}
