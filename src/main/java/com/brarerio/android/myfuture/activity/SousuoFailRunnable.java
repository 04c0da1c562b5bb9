/*
 * Runs on the UI thread after SousuoCallback reports a failure. Unless the search page is
 * finishing, it shows the page's error state and then closes the dialog opened through DialogUtil.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 服务器请求失败的回调函数。
 */
class SousuoFailRunnable implements Runnable
{
	//服务回调引用。
	final SousuoCallback callback;
	
	/**
	 * 构造函数。
	 * @param cb 服务回调类。
	 */
	SousuoFailRunnable(SousuoCallback cb)
	{
		this.callback = cb;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		//已销毁，则无需处理。
		if(this.callback.sousuoActivity.isFinishing())
		{
			return;
		}
		
		this.callback.sousuoActivity.showError();
		DialogUtil.dismissDialog();
	}
}
