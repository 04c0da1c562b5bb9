/*
 * Base class for the app's activities. It registers each instance with MyApplication for its
 * lifetime and reports page and session events to MobclickAgent on pause and resume. On resume it
 * calls load on Loadable subclasses and sends the user to ActivitySplash when no screen width has
 * been recorded. When debugEnabled is set, it plays zoom transitions on start and finish;
 * clearAppCaches resets 17 cache, spec and config holders in one call.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.AllFeedSpec;
import com.brarerio.android.myfuture.service.ArticleListCache;
import com.brarerio.android.myfuture.service.CandidateHolder;
import com.brarerio.android.myfuture.service.CompanyCache;
import com.brarerio.android.myfuture.service.DefaultConfig;
import com.brarerio.android.myfuture.service.FilteredJoinCache;
import com.brarerio.android.myfuture.service.HuntCache;
import com.brarerio.android.myfuture.service.JoinListCache;
import com.brarerio.android.myfuture.service.LinkCache;
import com.brarerio.android.myfuture.service.MixedListCache;
import com.brarerio.android.myfuture.service.PositionSpec;
import com.brarerio.android.myfuture.service.PublicNumCache;
import com.brarerio.android.myfuture.service.SchoolActiveSpec;
import com.brarerio.android.myfuture.service.SchoolInfoSpec;
import com.brarerio.android.myfuture.service.SchoolSpec;
import com.brarerio.android.myfuture.service.SchoolStorySpec;
import com.brarerio.android.myfuture.service.ShareConfig;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Activity基类，增加全局控制的功能
 */
public abstract class BaseActivity extends FragmentActivity {

	protected long startTime;
	
	int pendingCode;

	/**
	 * The handler is created when the activity object is constructed. onDestroy drops every
	 * pending callback and message on it, so posts made by subclasses do not run after
	 * destruction.
	 */
	public Handler handler = new Handler();

	/**
	 * Calls clearInstance on each of the 17 cache, spec and config holders in turn.
	 */
	void clearAppCaches() {
		AllFeedSpec.clearInstance();
		JoinListCache.clearInstance();
		FilteredJoinCache.clearInstance();
		MixedListCache.clearInstance();
		ArticleListCache.clearInstance();
		LinkCache.clearInstance();

		CandidateHolder.clearInstance();
		CompanyCache.clearInstance();

		DefaultConfig.clearInstance();
		ShareConfig.clearInstance();
		
		HuntCache.clearInstance();
		PositionSpec.clearInstance();
		SchoolSpec.clearInstance();
		SchoolInfoSpec.clearInstance();
		SchoolActiveSpec.clearInstance();
		SchoolStorySpec.clearInstance();
		PublicNumCache.clearInstance();
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must be called right after finish for it to apply to this
		// exit.
		if (AppSettings.debugEnabled) {
			overridePendingTransition(R.anim.zoom_enter_c, R.anim.zoom_exit_c);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration happens before super.onCreate, so the activity is already in the
		// application's list while subclass setup runs.
		MyApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().removeActivity(this);
		
		super.onDestroy();
		// Passing null to removeCallbacksAndMessages clears every pending callback and message,
		// whatever its token.
		handler.removeCallbacksAndMessages(null);
		DialogUtil.clearProgressDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// ActivityMain is skipped here and in onResume alike, which keeps page start and page end
		// calls paired for every other screen.
		if (!(this instanceof ActivityMain)) {
			MobclickAgent.onPageEnd(getClass().getName());
		}
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if ((UserService.getInstance().isEnterprise()
				|| UserService.getInstance().isVerified())
				&& this instanceof Loadable) {
			((Loadable) this).load();
		}

		if (this instanceof Loadable) {
			((Loadable) this).load();
		}
		
		// A screenWidth of 0 sends any screen other than help and splash back to ActivitySplash,
		// clearing the activities above it, and finishes the current screen; the analytics calls
		// below still run for it.
		if (!(this instanceof ActivityHelp)
				&& !(this instanceof ActivitySplash)
				&& ActivitySplash.screenWidth == 0) {
			Intent intent = new Intent(this, ActivitySplash.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		if (!(this instanceof ActivityMain)) {
			MobclickAgent.onPageStart(getClass().getName());
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// As with finish, the transition override has to follow the start call it applies to.
		if (AppSettings.debugEnabled) {
			overridePendingTransition(R.anim.zoom_enter_d, R.anim.zoom_exit_d);
		}
	}

}
