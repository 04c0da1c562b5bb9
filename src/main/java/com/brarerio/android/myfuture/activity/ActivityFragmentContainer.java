/*
 * Hosts a single fragment chosen by an integer type from the launch intent, under a header whose
 * title and style also follow that type. onCreate reads the extras before anything else, then sets
 * the layout and commits a transaction that places the fragment.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

public class ActivityFragmentContainer extends BaseActivity {
	
	int type;
	String title;
	
	BaseFragment fragment;
	TextView titleView;
	ImageButton backButton;
	
	void applyType() {
		switch(type) {
		default:
			break;
		}
	}
	
	/**
	 * Type 1 gives EmptyFragment and type 3 gives BlankFragment; any other type returns null and
	 * the container stays empty.
	 */
	BaseFragment createFragment() {
		BaseFragment target = null;
		switch(type) {
		case 1:
			target = EmptyFragment.newInstance();
			break;
		case 3:
			target = BlankFragment.newInstance();
			break;
		}
		return target;
	}
	
	void initViews() {
		final RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		backButton = (ImageButton) findViewById(R.id.btn_header_close);
		if(backButton != null) {
			backButton.setOnClickListener(new FragmentContainerCloseClickListener(this));
		}
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		// Type 2 recolors the header background; type 3 restyles the title text instead.
		switch(type) {
		case 2:
			header.setBackgroundResource(R.color.theme_foreground);
			break;
		case 3:
			titleView.setTextColor(getResources().getColor(R.color.color_list_item_name));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_subtitle));
			break;
		}
	}
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		if(intent != null) {
			Bundle extras = intent.getExtras();
			if(extras != null) {
				title = extras.getString("title");
				// A missing type reads as 0, which matches no case in this class.
				type = extras.getInt("type");
			}
		}
	}
	
	private void showFragment() {
		initViews();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		fragment = createFragment();
		if(fragment != null) {
			transaction.replace(R.id.fragment_container, fragment);
		}
		// Allowing state loss lets the commit go through even after state was saved; it is
		// committed even when nothing was replaced.
		transaction.commitAllowingStateLoss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so type is known before the base setup runs.
		readIntentExtras();
		applyType();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		showFragment();
	}
}
