/*
 * Base for the app's fragments. onCreate runs the initState and initData hooks, and
 * setUserVisibleHint turns visibility changes into onShow or onHide calls; all four hooks are
 * empty here for subclasses to fill. isCurrentPage asks the hosting activity which fragment it
 * shows, goes one level down into a HomeFragment or TabHostFragment container, and compares the
 * result with this instance. startActivity adds a transition animation when debugging is enabled.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.R;

public abstract class BaseFragment extends Fragment {
	/**
	 * Bound to the looper of the thread that creates the fragment, so subclasses can post work
	 * back to it.
	 */
	Handler handler = new Handler();

	public void onShow() {
	}

	public void onHide() {
	}

	void initState() {

	}

	public void initData() {

	}

	/**
	 * False when there is no activity, it is finishing, it is of another type, or it reports no
	 * BaseFragment; e.g. in ActivityMain with a HomeFragment current, true only if the
	 * HomeFragment's own current fragment is this.
	 */
	public boolean isCurrentPage() {
		boolean flag = false;
		Activity activity = getActivity();
		if(activity != null && !activity.isFinishing()) {
			BaseFragment baseFragment = null;
			if(activity instanceof ActivityMain) {
				Fragment fragment = ((ActivityMain)activity).getCurrentFragment();
				if(fragment instanceof BaseFragment)
					baseFragment = (BaseFragment)fragment;
			} else if(activity instanceof ActivitySchool) {
				baseFragment = ((ActivitySchool)activity).getCurrentFragment();
			} else if(activity instanceof ActivityMyEvent) {
				baseFragment = ((ActivityMyEvent)activity).getPresenter();
			}
			
			if(baseFragment != null) {
				if(baseFragment instanceof HomeFragment) {
					flag = ((HomeFragment)baseFragment).getCurrentFragment() == this;
				} else if(baseFragment instanceof TabHostFragment) {
					flag = ((TabHostFragment)baseFragment).getCurrentFragment() == this;
				} else
					flag = baseFragment == this;
			}
		}
		return flag;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initState runs before initData, so subclasses that split setup between the two can rely
		// on that order.
		initState();
		initData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser)
			onShow();
		else
			onHide();
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		
		if(AppSettings.debugEnabled && getActivity() != null)
			getActivity().overridePendingTransition(R.anim.flackering, R.anim.disappear);
	}
}
