/*
 * Opens the personal information page from the settings page with a plain intent that carries no
 * extras.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我信息监听器
 *
 */
class SettingMyInfoClickListener implements View.OnClickListener {
	
	//设置activity
	final ActivitySetting settingActivity;
	
	/**
	 * 构造方法
	 * @param activity
	 */
	SettingMyInfoClickListener(ActivitySetting activity){
		this.settingActivity = activity;
	};

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		
		
		// Skipped when the settings page is finishing, so no page is launched over a closing one.
		if(!this.settingActivity.isFinishing()){
			
			
			Intent intent = new Intent(this.settingActivity, ActivityMyInfo.class);
			this.settingActivity.startActivity(intent);
		}
		
	}

}
