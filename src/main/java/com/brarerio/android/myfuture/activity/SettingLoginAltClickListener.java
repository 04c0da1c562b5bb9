/*
 * Sends the user from the settings page to the login page with to_school set to false. It then
 * closes any dialog shown through DialogUtil and ends the settings page.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 登录点击监听器。
 * 响应用户点击“登录”按钮的事件。
 */
class SettingLoginAltClickListener implements View.OnClickListener
{
	//设置页面引用
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面活动。
	 */
	SettingLoginAltClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		if(!this.settingActivity.isFinishing())
		{
			Intent intent = new Intent(settingActivity, ActivityLoginNew.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("to_school", false);
			intent.putExtras(bundle);
			// The login page is started before finish is called, so the settings page is replaced
			// rather than just closed.
			settingActivity.startActivity(intent);
			DialogUtil.dismissDialog();
			settingActivity.finish();
		}
	}
}
