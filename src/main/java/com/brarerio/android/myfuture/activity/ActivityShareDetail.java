package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.brarerio.android.myfuture.R;

/**
 * Detail page of a share. On top of the common detail page it has a content panel that the hide
 * button shrinks away and the show button brings back (ShareDetailHide/ShowClickListener).
 */
public class ActivityShareDetail extends ActivityDetailBase {

	View contentView;
	View showButton;
	ScaleAnimation showAnimation;
	ScaleAnimation hideAnimation;
	/**
	 * True while either animation runs; both buttons ignore taps meanwhile.
	 */
	boolean isAnimating = false;

	@Override
	void initData() {
		layoutId = R.layout.activity_share_detail;
	}

	@Override
	void initHeader() {
	}

	/**
	 * The panel starts shown, so the show button starts INVISIBLE, the state its listener skips.
	 */
	@Override
	void initBottomBar() {
		contentView = findViewById(R.id.share_detail_content);
		// Taps on the panel itself are consumed.
		contentView.setOnClickListener(new ShareDetailFinishClickListener(this));
		showButton = findViewById(R.id.share_detail_show);
		showButton.setVisibility(View.INVISIBLE);
		showButton.setOnClickListener(new ShareDetailShowClickListener(this));
		findViewById(R.id.share_detail_hide).setOnClickListener(new ShareDetailHideClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
