/*
 * Flips the activity's passwordVisible flag on each click, then passes the new value, the password
 * input and the toggle view to ActivityRegNew.togglePasswordVisible, which applies it.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 注册界面的点击事件监听器 - 密码显示/隐藏
 * 
 */
class RegNewPasswordToggleListener implements OnClickListener {
	final ActivityRegNew activity;
	
	RegNewPasswordToggleListener(ActivityRegNew activity){
		this.activity = activity;
	}

	public void onClick(View view) {
		if(activity.isFinishing()){
			return;
		}
		
		activity.passwordVisible = !activity.passwordVisible;
		ActivityRegNew.togglePasswordVisible(activity.passwordInput, activity.passwordToggle, activity.passwordVisible);
	}

}
