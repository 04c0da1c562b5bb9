/*
 * Starts the login page with to_school set to false, then dismisses the DialogUtil dialog and
 * finishes the settings page. Its body matches SettingLoginAltClickListener and
 * SettingLoginThirdClickListener step for step.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class SettingLoginClickListener implements View.OnClickListener{

	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingLoginClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	
	@Override
	public void onClick(View v) {

		// Clicks are ignored while the settings page is already finishing.
		if(!this.settingActivity.isFinishing()){

			Intent intent = new Intent(settingActivity, ActivityLoginNew.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("to_school", false);
			intent.putExtras(bundle);
			settingActivity.startActivity(intent);
			DialogUtil.dismissDialog();
			settingActivity.finish();
		}
		
	
	}

}
