/*
 * Responds to a tap on the verification entry with a short toast saying the account is already
 * verified, and opens no page.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 设置页面验证点击监听器。
 * 提示用户已经通过验证。
 */
class SettingVerifiedClickListener implements View.OnClickListener
{
	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingVerifiedClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		// The toast is skipped when the page is finishing.
		if(!this.settingActivity.isFinishing())
		{
			Toast.makeText(this.settingActivity, "您已经通过验证!", Toast.LENGTH_SHORT).show();
		}
	}
}
