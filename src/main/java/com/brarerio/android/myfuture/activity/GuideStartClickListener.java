/*
 * Leaves the guide: it clears the auto-login setting through AppSettings.clearAutoLogin, opens
 * ActivityMain with can_return set to false, and finishes the guide so it is not left behind the
 * main screen.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.myfuture.AppSettings;

class GuideStartClickListener implements OnClickListener{
	
	final ActivityGuide guide;
	
	GuideStartClickListener(ActivityGuide guide){
		this.guide = guide;
	}
	
	public void onClick(View v){
		AppSettings.clearAutoLogin(guide,true);
		Intent intent = new Intent(guide, ActivityMain.class);
		Bundle extras = new Bundle();
		extras.putBoolean("can_return", false);
		intent.putExtras(extras);
		guide.startActivity(intent);
		guide.finish();
	}
}
