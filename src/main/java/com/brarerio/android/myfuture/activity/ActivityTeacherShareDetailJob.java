/*
 * Lets the user pick any of four job types for a share. parseJobType turns the stored "_jobtype"
 * string into the jobSelected flags, refreshIcons draws each flag as a chosen or unchosen icon,
 * and submitJobType encodes the flags back and sends them to navigator action 4. The back key
 * instead calls cancel, which navigates to action 16 with no values. The confirm button, the back
 * button and all four icons share one click listener.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

public class ActivityTeacherShareDetailJob extends Activity { 

	ImageView[] jobIcons = new ImageView[4];
	/**
	 * These Boolean objects start null, so parseJobType must fill them before refreshIcons or
	 * submitJobType unboxes them.
	 */
	Boolean[] jobSelected = new Boolean[4];
	
	TextView confirmButton;
	ImageButton backButton;
	
	private void initViews()
	{
		jobIcons[0] = (ImageView) findViewById(R.id.icon1);
		jobIcons[1] = (ImageView) findViewById(R.id.icon2);
		jobIcons[2] = (ImageView) findViewById(R.id.icon3);
		jobIcons[3] = (ImageView) findViewById(R.id.icon4);
		
		confirmButton = (TextView) findViewById(R.id.txtSubmit);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		
		confirmButton.setText("确定");
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setVisibility(View.VISIBLE);
		ShareJobClickListener jobListener = new ShareJobClickListener(this);
		confirmButton.setOnClickListener(jobListener);
		backButton.setOnClickListener(jobListener);
		for(int i = 0; i < 4; i++)
		{
			jobIcons[i].setOnClickListener(jobListener);
		}
	}
	
	private void parseJobType() {
		String jobTxt = (String) TeacherShareNavigator.getInstance()
				.shareValues.get("_jobtype");
		if (jobTxt.isEmpty()) {
			for (int i = 0; i < 4; i++) {
				jobSelected[i] = false;
			}
		} else {
			// Each character maps to the icon at the same index: '0' means unselected and any
			// other character means selected, so "0101" selects icons 2 and 4.
			char[] jobChars = jobTxt.toCharArray();

			for (int i = 0; i < jobChars.length; i++) {
				if (jobChars[i] == '0') {
					jobSelected[i] = false;
				} else {
					jobSelected[i] = true;
				}
			}
		}
	}
	
	final void refreshIcons()
	{
		for(int i = 0; i < jobIcons.length; i++)
		{
			if(jobSelected[i])
			{
				jobIcons[i].setImageResource(R.drawable.chosen);
			}
			else
			{
				jobIcons[i].setImageResource(R.drawable.choose);
			}
		}
	}
	
	private void cancel() {
		
		TeacherShareNavigator sm = TeacherShareNavigator
				.getInstance();
		sm.navigate(16,
				this, null);
		
	}
	
	/**
	 * Writes one character per flag in icon order, so selections true, false, false, true give
	 * "1001"; the type is always "01" and the source "21".
	 */
	final void submitJobType() {
		StringBuffer buf = new StringBuffer();
		for (Boolean selected : jobSelected) {
			if (selected) {
				buf.append("1");
			} else {
				buf.append("0");
			}
		}
		
		Bundle value = new Bundle();
		value.putString("_jobtype", buf.toString());
		value.putString("_sfrm", "21");
		value.putString("_stype", "01");

		TeacherShareNavigator rm = TeacherShareNavigator
				.getInstance();
		rm.navigate(4,
				this, value);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_share_main2);
		// The order matters: the flags are parsed and the views looked up before refreshIcons
		// draws from both.
		parseJobType();
		initViews();
		refreshIcons();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.cancel();
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}

	}
}
