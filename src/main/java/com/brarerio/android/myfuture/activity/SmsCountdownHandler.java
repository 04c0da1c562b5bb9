/*
 * Handles message 1 by stepping ActivitySMS's countdown down and showing the count plus a suffix
 * on resendButton; at zero it cancels the timer and restores the resend label.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Handler;
import android.os.Message;
import com.brarerio.android.myfuture.R;

/**
 * 用于更新验证按钮文本上的倒计时数字
 * 
 */
class SmsCountdownHandler extends Handler {

	final ActivitySMS activity;
	
	SmsCountdownHandler(ActivitySMS activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Example: a countdown of 2 shows 1, then 0, and the next message stops the timer.
			if(activity.countdown > 0){
				activity.countdown --;
				activity.resendButton.setText(activity.countdown + activity.getString(R.string.resend_countdown_suffix));
			}else{
				activity.timer.cancel();
				activity.resendButton.setText(activity.getString(R.string.resend_code));
			}
			break;
		}
	}
	
}
