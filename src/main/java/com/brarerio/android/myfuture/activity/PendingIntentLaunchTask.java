/*
 * Starts the intents held on MyApplication once the detail activity is running. launchIntent is
 * handled first and shareIntent second, and each is started only for an enterprise or verified
 * user.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

class PendingIntentLaunchTask implements Runnable{
	final ActivityInfoDetail activity;
	PendingIntentLaunchTask(ActivityInfoDetail activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.isFinishing()){
			return;
		}
		if(MyApplication.getInstance().launchIntent!=null ){
			if (UserService.getInstance().isEnterprise() || UserService.getInstance().isVerified()) {
				Intent intent = MyApplication.getInstance().launchIntent;
				activity.startActivity(intent);
			}
			// Cleared whether or not it was started, so each pending intent is handled at most
			// once and is dropped for other users.
			MyApplication.getInstance().launchIntent = null;
		}
		if(MyApplication.getInstance().shareIntent!=null ){
			if (UserService.getInstance().isEnterprise() || UserService.getInstance().isVerified()) {
				Intent intent = MyApplication.getInstance().shareIntent;
				activity.startActivity(intent);
			}
			// Same rule as launchIntent: started only for an enterprise or verified user, and
			// cleared either way.
			MyApplication.getInstance().shareIntent = null;
		}						
	}
}
