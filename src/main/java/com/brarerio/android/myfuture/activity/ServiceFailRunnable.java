/*
 * Reports a failed service call on the UI thread. SettingServiceCallback posts it with the failure
 * text, and when it runs it closes the progress dialog and shows that text in a short toast,
 * unless the settings page is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 注销操作失败的回调函数。
 */
class ServiceFailRunnable implements Runnable
{
	//失败消息。
	private final String message;

	//服务回调引用。
	final SettingServiceCallback callback;

	/**
	 * 构造函数。
	 * @param cb 服务回调类。
	 * @param message 错误消息。
	 */
	ServiceFailRunnable(SettingServiceCallback cb, String message)
	{
		this.callback = cb;
		this.message = message;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		//若页面已销毁，则无需处理。
		if(this.callback.settingActivity.isFinishing())
		{
			return;
		}
		
		DialogUtil.dismissDialog();
		Toast.makeText(this.callback.settingActivity, this.message, Toast.LENGTH_SHORT).show();
	}
}
