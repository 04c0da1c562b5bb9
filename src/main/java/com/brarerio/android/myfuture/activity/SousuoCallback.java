/*
 * Receives search results from the service for the search page and posts the matching runnable to
 * the activity's handler. It posts SousuoFailRunnable on failure and SousuoUserRunnable, carrying
 * the found user, on success, and skips both once the page is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * 查找服务回调类。
 * 用于响应查询时服务器返回的结果。
 */
class SousuoCallback implements ServiceCallback
{
	//查找页面引用。
	final ActivitySousuo sousuoActivity;
	
	/**
	 * 构造函数。
	 * @param activity 查找页面。
	 */
	SousuoCallback(ActivitySousuo activity)
	{
		this.sousuoActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteFailed(java.lang.Object)
	 */
	public void onServiceExecuteFailed(Object result)
	{
		//已销毁，则无需处理。
		if(this.sousuoActivity.isFinishing())
		{
			return;
		}
		
		//向UI线程注册回调函数。
		String messageText = (String)result;
		this.sousuoActivity.handler.post(new SousuoFailRunnable(this));
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.brarerio.android.myfuture.service.ServiceCallback#onServiceExecuteSuccess(java.lang.Object)
	 */
	public void onServiceExecuteSuccess(Object result)
	{
		//已销毁，则无需处理。
		if(this.sousuoActivity.isFinishing())
		{
			return;
		}
		
		//向UI线程注册回调函数。
		User user = (User)result;
		// The success result must be a User or null, because any other type makes the cast throw
		// ClassCastException before anything is posted.
		this.sousuoActivity.handler.post(new SousuoUserRunnable(this, user));
	}
}
