/*
 * Finishes a successful logout on the UI thread after SettingServiceCallback posts it to the
 * settings activity's handler. It closes the progress dialog, shows a toast, clears the saved
 * auto-login data and school name, opens the main page with returning disabled, and then calls the
 * application's exitApp.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 注销操作成功的回调函数。
 */
class LogoutSuccessRunnable implements Runnable
{
	//服务回调引用。
	final SettingServiceCallback callback;
	
	/**
	 * 构造函数。
	 * @param cb 服务回调类。
	 */
	LogoutSuccessRunnable(SettingServiceCallback cb)
	{
		this.callback = cb;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		//若已销毁，则无需处理。
		if(this.callback.settingActivity.isFinishing())
		{
			// The activity may start finishing between the post and this run, so the check is
			// repeated here.
			return;
		}
		
		DialogUtil.dismissDialog();
		Toast.makeText(this.callback.settingActivity, "退出登录成功！", Toast.LENGTH_SHORT).show();
		//清空保存的登录信息。
		AppSettings.saveAutoLogin(this.callback.settingActivity, false, "", "");
		AppSettings.saveAutoLoginSchoolName(this.callback.settingActivity, "");
		//跳转到主页面。
		Intent intent = new Intent(this.callback.settingActivity, ActivityMain.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("can_return", false);
		intent.putExtras(bundle);
		this.callback.settingActivity.startActivity(intent);
		// exitApp is called only after startActivity, so the main page has already been requested
		// when the application's exit routine runs.
		MyApplication.getInstance().exitApp(false);
	}
}
