/*
 * Opens the privacy page from settings without extras. SettingTeacherPrivacyClickListener adds
 * isfromteacher as true, but here that key is simply absent.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class SettingPrivacyClickListener implements View.OnClickListener{
	
	//设置activity
	final ActivitySetting settingActivity;
	
	
	/**
	 * 构造方法
	 * @param activity
	 */
	SettingPrivacyClickListener(ActivitySetting activity){
		this.settingActivity = activity;
	};

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		
		// Clicks made while the page is finishing are dropped.
		if(!this.settingActivity.isFinishing()){
			
			Intent intent = new Intent(this.settingActivity, ActivityPrivace.class);
			this.settingActivity.startActivity(intent);
		}
		
	}
	
	

}
