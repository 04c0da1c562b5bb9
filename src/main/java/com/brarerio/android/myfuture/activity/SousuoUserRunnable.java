package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 加载查找结果的回调函数。
 */
class SousuoUserRunnable implements Runnable
{
	//加载的目标用户。
	private final User user;

	//服务回调引用。
	final SousuoCallback callback;
	
	/**
	 * 构造函数。
	 * @param cb 服务回调类。
	 * @param user 要加载的目标用户。
	 */
	SousuoUserRunnable(SousuoCallback cb, User user)
	{
		this.callback = cb;
		this.user = user;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		//已销毁，则无需处理。
		if(this.callback.sousuoActivity.isFinishing())
		{
			// Returning here also skips dismissDialog, so the dialog is left to the finishing
			// page.
			return;
		}
		
		// currentUser is stored before showResults is called.
		this.callback.sousuoActivity.currentUser = this.user;
		this.callback.sousuoActivity.showResults();
		DialogUtil.dismissDialog();
	}
}
