/*
 * Opens the teacher information form from the settings page, passing back_to_main and to_school as
 * false; the settings page itself stays open underneath.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SettingFillInfoClickListener implements View.OnClickListener{
	
	//设置activity
	final ActivitySetting settingActivity;
	
	/**
	 * 构造方法
	 * @param activity
	 */
	SettingFillInfoClickListener(ActivitySetting activity){
		this.settingActivity = activity;
	};

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		
		// Clicks that arrive while the settings page is finishing are ignored, so no new page is
		// started from a closing one.
		if(!this.settingActivity.isFinishing()){
			
			
			Intent intent = new Intent(this.settingActivity, ActivityFillInfoTeacher.class);
			
			Bundle bundle = new Bundle();
			
			bundle.putBoolean("back_to_main", false);
			bundle.putBoolean("to_school", false);
			intent.putExtras(bundle);
			this.settingActivity.startActivity(intent);
			
		}
		
	}

}
