/*
 * Splash start-up work. doInBackground clears the auth id and sets up the proxy. It copies the
 * UMENG_CHANNEL meta-data into AppSettings.defaultTag, then starts a login with the splash's
 * autoLoginName, autoLoginPw and loginCallback. On the main thread, onPostExecute schedules
 * SplashNavigateRunnable for no sooner than 4 s after the work began, unless a navigate task
 * exists or a skip listener set splashFailed. It then initialises DialogUtil with the splash.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.api.ApiClient;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class SplashInitTask extends AsyncTask<Integer, Void, Integer> {
	final ActivitySplash owner;
	private long startTime;

	SplashInitTask(ActivitySplash splash) {
		owner = splash;
	}

	protected Integer runInit(Integer... params) {
		if (owner.isFinishing()) {
			return null;
		}
		// Set on the worker thread and read in onInitResult to measure elapsed time.
		startTime = System.currentTimeMillis();
		ApiClient.clearAuthId();
		MyApplication.getInstance().initProxy();
		try {
			ApplicationInfo appInfo = owner.getPackageManager().getApplicationInfo(owner.getPackageName(), PackageManager.GET_META_DATA);
			AppSettings.defaultTag = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch( PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		UserService.getInstance().login(owner.autoLoginName, owner.autoLoginPw, owner.loginCallback);
		return null;
	}

	protected void onInitResult(Integer result) {
		if (owner.isFinishing()) {
			return;
		}
		synchronized (owner) {
			synchronized (owner) {
				if (owner.navigateTask == null && !owner.splashFailed) {
					// Example: 1500 ms of init gives a 2500 ms delay, and 5000 ms gives -1000,
					// clamped to 0.
					long latency = 4000l - (System.currentTimeMillis() - startTime);
					if (latency < 0) {
						latency = 0;
					}
					owner.navigateTask = new SplashNavigateRunnable(owner);
					owner.splashHandler.postDelayed(owner.navigateTask, latency);
				}
			}
		}
		super.onPostExecute(result);
		DialogUtil.init((Context) owner);
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runInit(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onInitResult(result);
	}
}
