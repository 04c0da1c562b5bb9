/*
 * Screen with two visible-range rows and a back button. onCreate inflates the layout, then
 * initViews looks up the views, sets the title text and attaches one shared StdFanWeiClickListener
 * to both rows and the back button, so what each click does is decided inside that listener.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

public class ActivityTeacherShareStdFanWei extends Activity {

	RelativeLayout layoutRangeOne;
	RelativeLayout layoutRangeTwo;
	
	TextView tvVisibleRangeOne;
	TextView tvVisibleRangeTwo;
	TextView tvTitle;
	
	ImageView ivRangeOne;
	ImageView ivRangeTwo;
	ImageView btnBack;

	private void initViews() {
		layoutRangeOne = (RelativeLayout) findViewById(R.id.layout_range_one);
		layoutRangeTwo = (RelativeLayout) findViewById(R.id.layout_range_two);

		tvVisibleRangeOne = (TextView) findViewById(R.id.tv_visible_range_one);
		tvVisibleRangeTwo = (TextView) findViewById(R.id.tv_visible_range_two);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("可见范围");

		ivRangeOne = (ImageView) findViewById(R.id.iv_range_one);
		ivRangeTwo = (ImageView) findViewById(R.id.iv_range_two);

		btnBack = (ImageView) findViewById(R.id.btn_back);

		StdFanWeiClickListener listener = new StdFanWeiClickListener(this);
		layoutRangeOne.setOnClickListener(listener);
		layoutRangeTwo.setOnClickListener(listener);
		btnBack.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_std_fanwei);

		// initViews must run after setContentView, since each findViewById call in it searches the
		// layout inflated just above and would return null before it.
		initViews();
	}

}
