/*
 * Opens the same privacy page as SettingPrivacyClickListener but adds isfromteacher as true in the
 * extras bundle. This lets that page tell it was opened from the educator settings.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 教育工作者设置页面隐私点击监听器。
 * 打开隐私设置页面，并标明来自教育工作者。
 */
class SettingTeacherPrivacyClickListener implements View.OnClickListener
{
	//设置页面引用。
	final ActivitySetting settingActivity;
	
	/**
	 * 构造函数。
	 * @param activity 设置页面。
	 */
	SettingTeacherPrivacyClickListener(ActivitySetting activity)
	{
		this.settingActivity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		// No page is opened while the settings page is finishing.
		if(!this.settingActivity.isFinishing())
		{
			Intent intent = new Intent(this.settingActivity, ActivityPrivace.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isfromteacher", true);
			intent.putExtras(bundle);
			this.settingActivity.startActivity(intent);
		}
	}
}
