/*
 * Runs on the activity's handler after PrivaceServiceCallback reports success; it closes the
 * progress dialog and shows a fixed toast saying a verification code was sent, unless the activity
 * is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 显示Toast提示的Runnable对象
 * 
 */
class PrivaceSuccessRunnable implements Runnable {

	final PrivaceServiceCallback callback;
	
	PrivaceSuccessRunnable(PrivaceServiceCallback callback){
		this.callback = callback;
	}
	
	public void run() {
		if(callback.activity.isFinishing()){
			return;
		}
		DialogUtil.dismissProgressDialog();
		Toast.makeText(callback.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
	}

}
