/*
 * Closes the ActivityAuthOrg screen on click, and skips the finish call when that activity is
 * already finishing so it is not finished twice.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 机构认证界面的点击监听器 - 关闭按钮
 * 
 */
class AuthOrgCloseClickListener implements OnClickListener {

	final ActivityAuthOrg activity;
	
	AuthOrgCloseClickListener(ActivityAuthOrg activity){
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.isFinishing()) {
			return;
		}

		activity.finish();
	}

}
