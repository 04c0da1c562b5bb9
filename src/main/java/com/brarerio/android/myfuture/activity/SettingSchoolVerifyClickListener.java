/*
 * Holds the settings page and, on click, starts the school verification page with an intent that
 * carries no extras.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/**
 * 学校认证的点击事件监听器。打开学校认证页面。
 *
 */
class SettingSchoolVerifyClickListener implements View.OnClickListener{
	
	final ActivitySetting settingActivity;

	/**
	 * 构造方法
	 * @param activity 设置activity
	 */
	SettingSchoolVerifyClickListener(ActivitySetting activity) {
		this.settingActivity = activity;
	};

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
        
		// Nothing is started once the settings page is finishing.
		if(!this.settingActivity.isFinishing()){
			Intent intent = new Intent(this.settingActivity, ActivitySchoolVerify.class);
			this.settingActivity.startActivity(intent);
			
		}
		
	}

}
