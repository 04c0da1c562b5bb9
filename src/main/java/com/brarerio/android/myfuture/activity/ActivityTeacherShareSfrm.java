/*
 * Board-selection screen, with the normal, important and BBS rows and a back button all sharing
 * one ShareSfrmClickListener. The normal and important rows get the listener only when UserService
 * reports the user as verified; otherwise their titles are greyed with the medium text colour and
 * tapping them does nothing. The BBS row and back button always respond.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

public class ActivityTeacherShareSfrm extends Activity {
	RelativeLayout normalLayout;
	RelativeLayout importantLayout;
	RelativeLayout bbsLayout;
	ImageView backView;
	private TextView titleOne;
	private TextView titleTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here, before initViews, because every lookup there depends on it.
		setContentView(R.layout.activity_share_sfrm);
		initViews();
	}

	private void initViews() {
		titleOne = (TextView) findViewById(R.id.share_sfrm_normal_title);
		titleTwo = (TextView) findViewById(R.id.share_sfrm_notice_title);

		normalLayout = (RelativeLayout) findViewById(R.id.share_sfrm_normal);
		importantLayout = (RelativeLayout) findViewById(R.id.share_sfrm_notice);
		bbsLayout = (RelativeLayout) findViewById(R.id.share_sfrm_bbs);
		backView = (ImageView) findViewById(R.id.btn_title_back);

		ShareSfrmClickListener sfrmClickListener = new ShareSfrmClickListener(this);
		if (UserService.getInstance().isVerified()) {
			normalLayout.setOnClickListener(sfrmClickListener);
			importantLayout.setOnClickListener(sfrmClickListener);
		} else {
			titleOne.setTextColor(getResources().getColor(R.color.medium_text_color));
			titleTwo.setTextColor(getResources().getColor(R.color.medium_text_color));
		}
		bbsLayout.setOnClickListener(sfrmClickListener);
		backView.setOnClickListener(sfrmClickListener);
	}
}
