/*
 * Detail screen that only supplies the teacher detail layout to ActivityDetailBase and leaves the
 * header and bottom bar empty.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.os.Handler;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.widget.PopupCallback;

public class ActivityInfoDetail extends ActivityDetailBase implements Loadable, PopupCallback {
	
	@Override
	void initData() {
		layoutId = R.layout.detail_teacher;
	}

	@Override
	void initHeader() {
	}
	
	@Override
	void initBottomBar() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void load() {
		// Runs a PendingIntentLaunchTask one second later on the calling thread's looper.
		new Handler().postDelayed(new PendingIntentLaunchTask(this), 1000);
	}
}
