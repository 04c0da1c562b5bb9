package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Student verification: graduation date, real name and student number are sent to bind the user
 * to the school.
 */
public class ActivitySchoolVerify extends BaseActivity {

	EditText nameText;
	EditText stdnoText;
	EditText gradateText;
	ImageView statusIcon;
	ServiceCallback schoolCallback = new VerifyCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_verify);

		findViewById(R.id.btn_back).setOnClickListener(new VerifyCloseListener(this));
		gradateText = (EditText) findViewById(R.id.gradate);
		nameText = (EditText) findViewById(R.id.name);
		stdnoText = (EditText) findViewById(R.id.stdno);
		statusIcon = (ImageView) findViewById(R.id.icon);
		findViewById(R.id.submit_button).setOnClickListener(new VerifySubmitClickListener(this));
	}

	/**
	 * Shows the status icon again; VerifyErrorTask hides it.
	 */
	void updateStatusIcon() {
		statusIcon.setVisibility(View.VISIBLE);
	}
}
