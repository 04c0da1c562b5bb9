/*
 * Handles message 1, which RegNewCountdownTask sends on each timer tick. Each tick steps
 * ActivityRegNew's countdown down and shows the new count on agreementView. Other message codes
 * are ignored.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Handler;
import android.os.Message;
import com.brarerio.android.myfuture.R;

/**
 * 用于更新验证码按钮文本上的倒计时数字
 * 
 */
class RegNewCountdownHandler extends Handler{
	
	final ActivityRegNew activity;
	
	RegNewCountdownHandler(ActivityRegNew activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Example: a countdown of 3 shows 2, then 1, then 0, and the tick after 0 cancels the
			// timer and restores the plain label and background. The send-code click only checks
			// that countdown is above zero, so sending is allowed again once it reaches 0.
			if(activity.countdown > 0){
				activity.countdown --;
				String agreement = String.format(activity.getString(R.string.get_verify_code_countdown), activity.countdown);
				activity.agreementView.setText(agreement);
				activity.agreementView.setBackgroundResource(R.drawable.rect_fill_round_color_3);
			}else{
				activity.timer.cancel();
				activity.agreementView.setText(activity.getString(R.string.get_verify_code));
				activity.agreementView.setBackgroundResource(R.drawable.rect_fill_round_color_6);
			}
			break;
		}
	}
	
}
