/*
 * Posted by SmsVerifyCallback on failure; it shows a tip dialog whose confirm action,
 * SmsRetryCallback, resends the code, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.R;

/**
 * 短信发送失败时显示提示的对话框
 * 
 */
class SmsVerifyFailureRunnable implements Runnable {

	final SmsVerifyCallback callback;
	
	SmsVerifyFailureRunnable(SmsVerifyCallback callback){
		this.callback = callback;
	}
	
	public void run() {
		if(callback.activity.isFinishing()){
			return;
		}
		DialogUtil.showConfirmDialogRes(callback.activity, R.string.dialog_title_tip, R.string.sms_verify_failed, new SmsRetryCallback(this), null);
	}

}
