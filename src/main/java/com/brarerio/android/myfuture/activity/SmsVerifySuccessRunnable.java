/*
 * Posted by SmsVerifyCallback on success; it starts ActivitySMS's countdown, unless the activity
 * is already finishing.
 */
package com.brarerio.android.myfuture.activity;

/**
 * 短信发送成功后开始倒计时
 * 
 */
class SmsVerifySuccessRunnable implements Runnable {

	final SmsVerifyCallback callback;
	
	SmsVerifySuccessRunnable(SmsVerifyCallback callback){
		this.callback = callback;
	}
	
	public void run() {
		if(callback.activity.isFinishing()){
			return;
		}
		callback.activity.startCountdown();
	}

}
