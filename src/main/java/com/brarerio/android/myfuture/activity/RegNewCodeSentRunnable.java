/*
 * Posted by RegNewSendCodeCallback on success; it closes the progress dialog and toasts that the
 * code was sent to the phone number just entered, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 显示Toast提示的Runnable对象
 * 
 */
class RegNewCodeSentRunnable implements Runnable {

	final RegNewSendCodeCallback callback;
	
	RegNewCodeSentRunnable(RegNewSendCodeCallback callback){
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
