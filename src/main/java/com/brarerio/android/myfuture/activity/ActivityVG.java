/*
 * Screen with a title, an input field, a hidden hint and info section, three buttons that each
 * have their own listener, and a back button handled by FinishClickListener3. onCreate inflates
 * the layout, reads the launching intent and then wires the views; all click behaviour lives in
 * the listener classes, each given this activity.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityVG extends BaseActivity {

	EditText etInput;
	TextView tvHint;

	boolean enabledFlag = true;

	LinearLayout layoutInfo;
	TextView tvInfo;

	Button btnFirst;
	Button btnSecond;
	Button btnThird;

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			intent.getExtras();
		}
	}

	private void initViews() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(R.string.tip_apply_volunteer);

		etInput = (EditText) findViewById(R.id.et_input);
		tvHint = (TextView) findViewById(R.id.tv_hint);
		layoutInfo = (LinearLayout) findViewById(R.id.layout_info);
		tvInfo = (TextView) findViewById(R.id.tv_info);

		// The hint and the info section start as GONE, taking no layout space until something
		// makes them visible.
		tvHint.setVisibility(View.GONE);
		layoutInfo.setVisibility(View.GONE);

		ImageButton btnClose = (ImageButton) findViewById(R.id.btn_back);
		btnClose.setOnClickListener(new FinishClickListener3(this));

		btnFirst = (Button) findViewById(R.id.btn_first);
		btnFirst.setOnClickListener(new ToggleDetailClickListener(this));

		btnSecond = (Button) findViewById(R.id.btn_second);
		btnSecond.setOnClickListener(new IdleClickListener2(this));

		btnThird = (Button) findViewById(R.id.btn_third);
		btnThird.setOnClickListener(new PlaceholderClickListener2(this));
	}

	/**
	 * The callback is built when the activity object is constructed, so it exists before onCreate
	 * runs, and it keeps a reference to this activity.
	 */
	private ServiceCallback callback = new VGServiceCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_judge_state_vg);

		// The intent is read before the views are wired, keeping the same order as the other
		// screens.
		readIntent();
		initViews();
	}

}
