/*
 * First step of logging out: on click it shows a confirm and cancel dialog and hands it a
 * LogoutConfirmCallback holding this listener. That callback later reaches the settings activity
 * through this listener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 退出登录按钮监听器。
 * 用于响应用户点击退出登录按钮的事件。
 */
class SettingLogoutClickListener implements View.OnClickListener
{
	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingLogoutClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		//若页面已销毁，则无需处理。
		if(this.settingActivity.isFinishing())
		{
			// A page that is finishing gets no dialog.
			return;
		}
		
		//显示确认对话框，用户确认后则退出登录。
		String message = "确认退出当前账号？";
		DialogUtil.showConfirmDialogWithButtons(this.settingActivity, null, message, true, true, "确定", "取消",
				new LogoutConfirmCallback(this), null);
	}
}
