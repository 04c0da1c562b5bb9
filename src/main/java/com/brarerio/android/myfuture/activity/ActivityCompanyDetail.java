/*
 * Minimal detail page: initData sets layoutId to activity_detail, and the header and bottom-bar
 * methods do nothing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.widget.PopupCallback;

public class ActivityCompanyDetail extends ActivityDetailBase implements
		PopupCallback {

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
