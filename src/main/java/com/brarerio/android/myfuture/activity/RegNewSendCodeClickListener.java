/*
 * Requests an SMS code for the entered phone on click, but only when the phone passes the person
 * rule and no countdown is running; it then starts the countdown.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.service.UserService;

/**
 * 注册界面的点击事件监听器 - 发送验证码按钮点击监听
 * 
 */
class RegNewSendCodeClickListener implements OnClickListener {
	final ActivityRegNew activity;
	
	RegNewSendCodeClickListener(ActivityRegNew activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if(activity.isFinishing()){
			return;
		}
		
		String phone = activity.phoneInput.getText().toString();
		if (!FormValidator.validatePersonPhone(activity, phone)) {
			return;
		}
		
		if(activity.countdown > 0){
			return;
		}
		
		// Type 2 is sent when isFindPwd is set, otherwise 1. The countdown starts right away,
		// without waiting for smsCallback to report a result.
		UserService.getInstance().sendSmsCode(phone, activity.isFindPwd ? 2 : 1, activity.smsCallback);
		activity.startCountdown();
	}

}
