/*
 * Click listener for ActivityRegNew that performs no action; it only checks whether the activity
 * is finishing and then returns.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 注册界面的点击事件监听器 - 空操作监听器
 * 
 */
class RegNewNoopClickListener implements OnClickListener {

	final ActivityRegNew activity;
	
	RegNewNoopClickListener(ActivityRegNew activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if(activity.isFinishing()){
			return;
		}
	}

}
