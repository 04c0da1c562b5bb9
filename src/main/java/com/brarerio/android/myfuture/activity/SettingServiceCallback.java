/*
 * Receives user-service results for the settings page and moves them to the UI thread by posting
 * runnables to the activity's handler. A failure posts ServiceFailRunnable with the message, and a
 * success posts LogoutSuccessRunnable without reading the result. Both paths skip posting once the
 * page is finishing, and the runnables check again when they run.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * 用户服务回调类。
 * 用于在设置页面响应用户服务返回的结果。
 */
class SettingServiceCallback implements ServiceCallback
{
	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingServiceCallback(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteFailed(java.lang.Object)
	 */
	public void onServiceExecuteFailed(Object result)
	{
		//若页面已销毁，则无需处理。
		if(this.settingActivity.isFinishing())
		{
			return;
		}
		
		//向UI线程注册回调函数。
		String messageText = (String)result;
		// The failure result is cast to String, so a result of any other type throws
		// ClassCastException; null passes through as a null message.
		this.settingActivity.handler.post(new ServiceFailRunnable(this, messageText));
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteSuccess(java.lang.Object)
	 */
	public void onServiceExecuteSuccess(Object result)
	{
		//若已销毁，则无需处理。
		if(this.settingActivity.isFinishing())
		{
			return;
		}
		
		//向UI线程注册回调函数。
		this.settingActivity.handler.post(new LogoutSuccessRunnable(this));
	}
}
