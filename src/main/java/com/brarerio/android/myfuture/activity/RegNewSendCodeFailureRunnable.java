/*
 * Posted by RegNewSendCodeCallback when sending the code fails; it closes the progress dialog and
 * toasts the service's error message, unless the activity is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 显示Toast提示的Runnable对象
 * 
 */
class RegNewSendCodeFailureRunnable implements Runnable {

	private final String message;
	final RegNewSendCodeCallback callback;
	
	RegNewSendCodeFailureRunnable(RegNewSendCodeCallback callback,String message){
		this.callback = callback;
		this.message = message;
	}
	
	public void run() {
		if(callback.activity.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
	}

}
