/*
 * Screen for choosing a share type from three rows plus a back button. onCreate inflates the
 * layout; initViews finds the rows and their labels, writes fixed label texts and hands every
 * click to a single ShareStypeClickListener bound to this activity.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

public class ActivityTeacherShareStype extends Activity {

	RelativeLayout layoutPosition;
	RelativeLayout layoutActivity;
	RelativeLayout layoutNotice;
	ImageView btnBack;

	private TextView tvPositionLabel, tvActivityLabel, tvNoticeLabel;

	private void initViews() {

		layoutPosition = (RelativeLayout) findViewById(R.id.layout_position);
		layoutActivity = (RelativeLayout) findViewById(R.id.layout_activity);
		layoutNotice = (RelativeLayout) findViewById(R.id.layout_notice);
		tvPositionLabel = (TextView) findViewById(R.id.tv_position_label);
		tvActivityLabel = (TextView) findViewById(R.id.tv_activity_label);
		tvNoticeLabel = (TextView) findViewById(R.id.tv_notice_label);
		btnBack = (ImageView) findViewById(R.id.btn_back);

		tvPositionLabel.setText("职位类");
		tvActivityLabel.setText("活动类");
		tvNoticeLabel.setText("通知类");

		// One listener instance serves all four views, so the per-row handling lives in
		// ShareStypeClickListener rather than in this activity.
		ShareStypeClickListener listener = new ShareStypeClickListener(this);
		layoutPosition.setOnClickListener(listener);
		layoutActivity.setOnClickListener(listener);
		layoutNotice.setOnClickListener(listener);
		btnBack.setOnClickListener(listener);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_share_stype);
		// The layout must be set before initViews, because the lookups there search it and would
		// otherwise return null.
		initViews();
	}

}
