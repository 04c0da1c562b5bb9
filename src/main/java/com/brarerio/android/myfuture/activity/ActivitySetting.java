package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

/**
 * Settings screen opened from the mine tab. Each row gets the listener for the current user:
 * signed-out users are sent to login from every row, teachers get their own info and privacy
 * pages, and the logout row shows only while signed in.
 */
public class ActivitySetting extends BaseActivity {

	/**
	 * Logout result, passed to UserService.logout by LogoutConfirmCallback.
	 */
	ServiceCallback account = new SettingServiceCallback(this);

	View myInfoRow;
	View privacyRow;
	View schoolVerifyRow;
	View logoutButton;

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(new SettingFinishClickListener(this));
		myInfoRow = findViewById(R.id.setting_my_info);
		privacyRow = findViewById(R.id.setting_privacy);
		schoolVerifyRow = findViewById(R.id.setting_school_verify);
		logoutButton = findViewById(R.id.setting_logout);
		logoutButton.setOnClickListener(new SettingLogoutClickListener(this));
	}

	/**
	 * Run on every resume, since the user may sign in, verify or change type on the pages opened
	 * from here.
	 */
	void bindRows() {
		UserService service = UserService.getInstance();
		if (!service.isCertified()) {
			myInfoRow.setOnClickListener(new SettingLoginClickListener(this));
			privacyRow.setOnClickListener(new SettingLoginAltClickListener(this));
			schoolVerifyRow.setOnClickListener(new SettingLoginThirdClickListener(this));
			logoutButton.setVisibility(View.GONE);
			return;
		}
		if (service.isVerified()) {
			myInfoRow.setOnClickListener(new SettingFillInfoClickListener(this));
			privacyRow.setOnClickListener(new SettingTeacherPrivacyClickListener(this));
		} else {
			myInfoRow.setOnClickListener(new SettingMyInfoClickListener(this));
			privacyRow.setOnClickListener(new SettingPrivacyClickListener(this));
		}
		if (service.isFullyVerified())
			schoolVerifyRow.setOnClickListener(new SettingVerifiedClickListener(this));
		else
			schoolVerifyRow.setOnClickListener(new SettingSchoolVerifyClickListener(this));
		logoutButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindRows();
	}
}
