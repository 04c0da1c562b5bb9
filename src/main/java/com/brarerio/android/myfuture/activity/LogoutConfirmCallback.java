/*
 * Runs the logout after the user accepts the confirmation dialog opened by
 * SettingLogoutClickListener. It reaches the settings activity through that listener, shows a
 * progress dialog and asks UserService to log out the activity's account.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.ActionCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 注销操作确认回调。
 */
class LogoutConfirmCallback implements ActionCallback
{
	//退出登录按钮监听器。
	final SettingLogoutClickListener logoutClickListener;
	
	/**
	 * 构造函数。
	 * @param clickListener 退出登录按钮监听器。
	 */
	LogoutConfirmCallback(SettingLogoutClickListener clickListener)
	{
		// The listener is kept rather than the activity, so the activity and its account are read
		// only when onResult runs.
		this.logoutClickListener = clickListener;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.brarerio.android.myfuture.util.ActionCallback#onResult(java.lang.Object)
	 */
	public void onResult(Object result)
	{
		//显示进度框，然后发送注销事件。
		DialogUtil.showProgressDialog(this.logoutClickListener.settingActivity, "退出登录中...");
		// The result argument is not read, and the account is taken from the settings activity at
		// the moment of confirmation.
		UserService.getInstance().logout(this.logoutClickListener.settingActivity.account);
	}
}
