/*
 * Shows privacy settings with five checkboxes. readIntentExtras reads the isfromteacher flag
 * first, because initViews uses it to show either the teacher section or the user and authed
 * sections. initViews then loads each checkbox from the current User in UserService. It records
 * the starting values in checkStates in order 0–4 and gives each box its own listener holding this
 * activity and that box. The back button gets PrivaceSaveClickListener, and resultCallback is
 * built per instance with this activity.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.util.TypedValue;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class ActivityPrivace extends BaseActivity {

	/**
	 * Stays false when the intent has no extras.
	 */
	boolean isFromTeacher = false;
	/**
	 * One entry per checkbox in order 0–4, added only when a user exists, so it is empty if
	 * getUser returns null.
	 */
	Vector<Boolean> checkStates = new Vector<Boolean>();
	private ServiceCallback resultCallback = new PrivaceServiceCallback(this);

	// 读取Intent传递的参数
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent == null)
			return;

		Bundle bundle = intent.getExtras();
		if (bundle == null)
			return;

		// Bundle.getBoolean returns false when the key is absent.
		this.isFromTeacher = bundle.getBoolean("isfromteacher");
	}

	private void initViews() {
		TextView titleTextView = (TextView) findViewById(R.id.useridentity_title);
		titleTextView.setText("隐私设置");
		titleTextView.setTextColor(getResources().getColor(R.color.font));
		// The size is given in raw pixels taken from a dimension resource, so no scaling from sp
		// is applied.
		titleTextView
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_size_medium));

		TextView useridentity_title_user_auth = (TextView) findViewById(R.id.useridentity_title_user_auth);
		RelativeLayout fromuser = (RelativeLayout) findViewById(R.id.fromuser);
		RelativeLayout fromauthed = (RelativeLayout) findViewById(R.id.fromauthed);
		RelativeLayout fromteacher = (RelativeLayout) findViewById(R.id.fromteacher);

		if (isFromTeacher) {
			fromuser.setVisibility(View.GONE);
			fromauthed.setVisibility(View.GONE);
			fromteacher.setVisibility(View.VISIBLE);
		} else {
			fromauthed.setVisibility(View.VISIBLE);
			fromuser.setVisibility(View.VISIBLE);
			// 老师用户
			fromteacher.setVisibility(View.GONE);
		}

		ImageButton btnFinish = (ImageButton) findViewById(R.id.useridentity_back);
		btnFinish.setOnClickListener(new PrivaceSaveClickListener(this));

		User user = UserService.getInstance().getUser();
		// Without a user the checkboxes keep their layout defaults and get no listeners.
		if (user == null)
			return;

		CheckBox checkbox1 = (CheckBox) findViewById(R.id.active_priti_user_detail_checkbox1);
		// setChecked runs before the listener is attached, so loading the saved value does not
		// fire the change listener.
		checkbox1.setChecked(user.isShowTrueHead());
		checkStates.add(new Boolean(checkbox1.isChecked()));
		checkbox1.setOnCheckedChangeListener(new PrivaceOption0CheckListener(this, checkbox1));

		CheckBox checkbox2 = (CheckBox) findViewById(R.id.active_priti_user_detail_checkbox2);
		checkbox2.setChecked(user.isShowName());
		checkStates.add(new Boolean(checkbox2.isChecked()));
		checkbox2.setOnCheckedChangeListener(new PrivaceOption1CheckListener(this, checkbox2));

		CheckBox checkbox3 = (CheckBox) findViewById(R.id.active_priti_user_detail_checkbox3);

		checkbox3.setChecked(user.isShowAge());
		checkStates.add(new Boolean(checkbox3.isChecked()));
		checkbox3.setOnCheckedChangeListener(new PrivaceOption2CheckListener(this, checkbox3));

		CheckBox checkbox4 = (CheckBox) findViewById(R.id.active_priti_user_detail_checkbox4);
		checkbox4.setChecked(user.isShowPhone());
		checkStates.add(new Boolean(checkbox4.isChecked()));
		checkbox4.setOnCheckedChangeListener(new PrivaceOption3CheckListener(this, checkbox4));

		CheckBox checkbox5 = (CheckBox) findViewById(R.id.active_priti_user_detail_checkbox5);
		checkbox5.setChecked(user.isShowSex());
		checkStates.add(new Boolean(checkbox5.isChecked()));
		checkbox5.setOnCheckedChangeListener(new PrivaceOption4CheckListener(this, checkbox5));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_priti_user);

		// Must run before initViews, which reads isFromTeacher.
		readIntentExtras();
		initViews();
	}

}
