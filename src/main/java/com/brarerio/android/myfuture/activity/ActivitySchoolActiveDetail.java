package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;

/**
 * Detail page for the school news, BBS, exchange and career-talk rows. Everything but the layout
 * comes from ActivityDetailBase and the intent extras.
 */
public class ActivitySchoolActiveDetail extends ActivityDetailBase {

	@Override
	void initData() {
		layoutId = R.layout.activity_detail;
	}

	@Override
	void initHeader() {
	}

	@Override
	void initBottomBar() {
	}
}
