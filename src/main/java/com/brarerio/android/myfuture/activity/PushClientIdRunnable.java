package com.brarerio.android.myfuture.activity;

import com.igexin.sdk.PushManager;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

class PushClientIdRunnable implements Runnable {
	final ActivitySplash owner;

	PushClientIdRunnable(ActivitySplash splash) {
		owner = splash;
	}

	@Override
	public void run() {
		// Runs at most 10 times, counted by waitCount. appTitle holds the push client id
		// here. Once found, the id is saved and passed to getUserInfo. While it is still empty,
		// delayedRoute is posted after 200 ms.
		if (owner.waitCount < 10) {
			if (MyApplication.getInstance().appTitle == null
				|| MyApplication.getInstance().appTitle.length() == 0) {
				MyApplication.getInstance().appTitle = PushManager.getInstance()
					.getClientid(owner.getApplicationContext());
				if (MyApplication.getInstance().appTitle != null
					&& MyApplication.getInstance().appTitle.length() != 0) {
					AppSettings.saveUmengToken(owner,
						MyApplication.getInstance().appTitle);
					UserService.getInstance().getUserInfo(
						MyApplication.getInstance().appTitle, null);
				} else {
					owner.splashHandler.postDelayed(owner.delayedRoute, 200);
				}
			}
			owner.waitCount++;
		}
	}
}
