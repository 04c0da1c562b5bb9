/*
 * Another entry to the login page from settings, behaving step for step like
 * SettingLoginClickListener: the login page opens with to_school false, the dialog is dismissed
 * and settings is finished.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class SettingLoginThirdClickListener implements View.OnClickListener{
	
	//设置页面引用
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面活动。
	 */
	SettingLoginThirdClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if(!this.settingActivity.isFinishing()){
			Intent intent = new Intent(settingActivity, ActivityLoginNew.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("to_school", false);
			intent.putExtras(bundle);
			settingActivity.startActivity(intent);
			DialogUtil.dismissDialog();
			// finish comes last, so the settings activity is still alive as the context for
			// startActivity and for the dialog dismissal.
			settingActivity.finish();
		}
	}
}
