/*
 * Shows the share publishing form from the values held in TeacherShareNavigator.shareValues. The
 * type, start date and address are read when the activity is constructed, and onStart calls
 * refreshView each time the screen becomes visible, which re-reads only the address. The four row
 * layouts share one option listener. submitShare checks the address and date before sending the
 * share to navigator action 6.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.TeacherShareNavigator;

public class ActivityTeacherShareDetailActivity extends Activity {

	private ImageView backButton;

	private TextView addressText;
	TextView dateText;
	
	private ImageView typeIcon11;
	private ImageView typeIcon12;
	
	RelativeLayout startLayout;
	RelativeLayout endLayout;
	RelativeLayout addressLayout;
	RelativeLayout dateLayout;
	
	/**
	 * Field initialisers run at construction, before onCreate, so shareType and startDate keep the
	 * values present at that moment; only the address is refreshed later.
	 */
	TeacherShareNavigator requestManager = TeacherShareNavigator.getInstance();
	
	String shareType = (String) requestManager.shareValues.get("_stype");
	String startDate = (String) requestManager.shareValues.get("_startdate");
	private String address = (String) requestManager.shareValues.get("_address");
	
	private void initViews() {
		this.setContentView(R.layout.activity_teacher_share_main3);

		startLayout = (RelativeLayout) findViewById(R.id.startTime);
		endLayout = (RelativeLayout) findViewById(R.id.endTime); 
		typeIcon11 = (ImageView) findViewById(R.id.shareType1M);
		typeIcon12 = (ImageView) findViewById(R.id.shareType2M);
		addressLayout = (RelativeLayout) findViewById(R.id.address);
		dateLayout = (RelativeLayout) findViewById(R.id.date_layout);
		dateText = (TextView) findViewById(R.id.startTimeLabel);
		addressText = (TextView) findViewById(R.id.addressLabel);
		
		TextView confirmButton = (TextView) findViewById(R.id.txtSubmit);
		backButton = (ImageView)findViewById(R.id.btnBack);
		
		backButton.setOnClickListener(new ShareDetailShareClickListener(this));
		confirmButton.setText("确定");
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(new ShareDetailRefreshClickListener(this));
		
		ShareDetailOptionClickListener shareOptionListener = new ShareDetailOptionClickListener(this);
		
		
		startLayout.setOnClickListener(shareOptionListener);
		endLayout.setOnClickListener(shareOptionListener);
		addressLayout.setOnClickListener(shareOptionListener);
		dateLayout.setOnClickListener(shareOptionListener);
		 
	}
	
	/**
	 * Both type icons are hidden first; then "11" shows the first and "12" the second, and any
	 * other type, such as "10", leaves both hidden. The date and address are applied only when the
	 * type is non-empty.
	 */
	final void refreshView() {
		
		address = (String) requestManager.shareValues.get("_address");
		
		typeIcon11.setVisibility(View.INVISIBLE);
		typeIcon12.setVisibility(View.INVISIBLE);
		
		if(shareType != null && !shareType.isEmpty()) {
		
			if(shareType.equals("11")) {
				typeIcon11.setVisibility(View.VISIBLE);
			}else if(shareType.equals("12")) {
				typeIcon12.setVisibility(View.VISIBLE);
			}
			
			if(startDate != null && !startDate.isEmpty()) {
				// Shows the first 16 characters of the stored date, so startDate must have at
				// least 16 characters.
				dateText.setText(startDate.substring(0, 16));
			}
			
			if(address != null && !address.isEmpty()) {
				addressText.setText(address);
			}
			
		}
		
	}
	/**
	 * An empty type becomes "10" before sending. The address is read again into a local, so a
	 * value written since refreshView is the one checked. An empty address shows its toast before
	 * the date is checked, and only when both are set does a bundle with the date, type and source
	 * "21" go to navigator action 6.
	 */
	final void submitShare() {
		if(shareType.isEmpty()) {
			shareType = "10";
		}
		
		String address = (String) requestManager.shareValues.get("_address");
		if(address.isEmpty()) { 
			Toast.makeText(this, "请填写活动地点", Toast.LENGTH_SHORT).show();
		}else if(startDate.isEmpty()){
			Toast.makeText(this, "请选择活动时间", Toast.LENGTH_SHORT).show();
		}else {
			Bundle value = new Bundle();
			value.putString("_startdate", startDate);
			value.putString("_stype", shareType);
			value.putString("_sfrm", "21");
			requestManager.navigate(
					6, this, value);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	
	/**
	 * Refreshing in onStart rather than onCreate picks up an address stored while another screen
	 * was in front.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		refreshView();
	}
}
