/*
 * Collects the activity address for the share form. initViews titles the screen and wires the
 * confirm and back buttons, and submitAddress passes the typed text under "_address" to navigator
 * action 20.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

public class ActivityTeacherShareDetailInputAddress extends Activity {

	
	/* 发布页的地点输入 页面*/ 
	private EditText addressInput;
	private ImageButton backButton;
	private TextView confirmButton;
	
	
	
	private void initViews() {
		this.setContentView(R.layout.activity_teacher_share_main4);
		
		addressInput = (EditText) findViewById(R.id.addressInput);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		confirmButton = (TextView) findViewById(R.id.txtSubmit);
		TextView title = (TextView) findViewById(R.id.txtTitle);
		title.setText("活动地点");
		confirmButton.setText("确定");
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setOnClickListener(new AddressInputClickListener(this)); 
		
		backButton.setOnClickListener(new AddressShareClickListener(this));
	}
	
	/**
	 * Sends the text exactly as typed, without trimming; an empty string is sent as is.
	 */
	final void submitAddress() {
		EditText addressEditText = addressInput;
		String addTxt = addressEditText.getText().toString();
		
		Bundle value = new Bundle();
		value.putString("_address", addTxt);
		
		TeacherShareNavigator sm = TeacherShareNavigator
				.getInstance();
		sm.navigate(20,
				this, value);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
	}
	
	/**
	 * The hardware back key closes the screen without calling submitAddress, so nothing is sent.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}

	}
}
