/*
 * Lets the user choose between a normal notice and an important notice. It reuses the
 * board-selection layout, hiding the third (BBS) row and the arrows beside the two remaining rows.
 * Row and back-button clicks go to ShareNoticeClickListener. The hardware Back key is intercepted
 * and sent to TeacherShareNavigator.navigate with code 23 and no bundle, so navigation goes
 * through the navigator rather than the default back behaviour.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

public class ActivityTeacherShareNotice extends Activity {
	RelativeLayout normalLayout;
	RelativeLayout importantLayout;
	private RelativeLayout tagLayout;
	private TextView normalTitle;
	private TextView importantTitle;
	private TextView tagTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_share_sfrm);

		normalLayout = (RelativeLayout) findViewById(R.id.share_sfrm_normal);
		importantLayout = (RelativeLayout) findViewById(R.id.share_sfrm_notice);
		tagLayout = (RelativeLayout) findViewById(R.id.share_sfrm_bbs);
		// The third row is GONE so it takes no space and cannot be clicked.
		tagLayout.setVisibility(View.GONE);

		normalTitle = (TextView) findViewById(R.id.share_sfrm_normal_title);
		importantTitle = (TextView) findViewById(R.id.share_sfrm_notice_title);
		tagTitle = (TextView) findViewById(R.id.share_sfrm_title_three);

		normalTitle.setText("普通通知（无标签）");
		importantTitle.setText("重要通知");

		ImageView normalArrow = (ImageView) findViewById(R.id.share_sfrm_normal_arrow);
		ImageView importantArrow = (ImageView) findViewById(R.id.img_share_sfrm_notice);

		normalArrow.setImageResource(R.drawable.arrow_down);
		importantArrow.setImageResource(R.drawable.arrow_down);

		normalArrow.setVisibility(View.INVISIBLE);
		importantArrow.setVisibility(View.INVISIBLE);

		ShareNoticeClickListener sfrmClickListener = new ShareNoticeClickListener(this);
		normalLayout.setOnClickListener(sfrmClickListener);
		importantLayout.setOnClickListener(sfrmClickListener);

		ImageButton backView = (ImageButton) findViewById(R.id.btn_title_back);
		backView.setOnClickListener(sfrmClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TeacherShareNavigator.getInstance().navigate(23, this, null);
			// Returning true consumes the key, so the activity is not finished by the default
			// handling.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
