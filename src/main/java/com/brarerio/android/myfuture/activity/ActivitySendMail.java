package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

/**
 * Sends the user's résumé by mail to an HR address (extra "hremail" from a job detail page, or
 * typed here). The position, sign and own e-mail rows are edited on input screens whose results
 * come back to onActivityResult.
 */
public class ActivitySendMail extends BaseActivity {

	EditText receiverText;
	EditText nameText;
	/**
	 * The position wanted, edited on an input screen like the sign and own e-mail rows.
	 */
	TextView jobText;
	/**
	 * Sent as the school name.
	 */
	TextView signText;
	TextView emailText;
	View detailsLayout;
	View moreLayout;
	ImageView expandIcon;
	boolean expanded = false;
	/**
	 * Set when collapsing found no stored e-mail and opened the e-mail input.
	 */
	boolean emailPending = false;
	boolean isMale;
	boolean isSending = false;

	ServiceCallback mailCallback = new MailCallback(this);

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(new MailCloseListener(this));
		findViewById(R.id.send_mail_send).setOnClickListener(new MailSendClickListener(this));
		receiverText = (EditText) findViewById(R.id.send_mail_receiver);
		nameText = (EditText) findViewById(R.id.send_mail_name);
		jobText = (TextView) findViewById(R.id.send_mail_job);
		jobText.setOnClickListener(new SendMailJobClickListener(this));
		signText = (TextView) findViewById(R.id.send_mail_sign);
		signText.setOnClickListener(new SendMailSignClickListener(this));
		emailText = (TextView) findViewById(R.id.send_mail_email);
		emailText.setOnClickListener(new SendMailEmailClickListener(this));
		detailsLayout = findViewById(R.id.send_mail_details);
		moreLayout = findViewById(R.id.send_mail_more);
		expandIcon = (ImageView) findViewById(R.id.send_mail_expand);
		expandIcon.setOnClickListener(new SendMailExpandClickListener(this));
		// Starts collapsed, the state SendMailExpandClickListener expects when expanded is false.
		expandIcon.setImageResource(R.drawable.switchbutton_off);
		detailsLayout.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
	}

	/**
	 * Fills the form from the extras and the signed-in user, who is required here (the openers
	 * check certification first).
	 */
	private void fillForm() {
		Intent intent = getIntent();
		String hrEmail = intent != null ? intent.getStringExtra("hremail") : null;
		if (hrEmail != null)
			receiverText.setText(hrEmail);
		User user = UserService.getInstance().getUser();
		nameText.setText(user.name);
		signText.setText(user.school);
		emailText.setText(user.email);
		// Sex is coded "1" male and "2" female.
		isMale = "1".equals(user.sex);
	}

	/**
	 * The job, sign and e-mail inputs all use request code 1 and return "input_field_name" with
	 * the text in "default_input", so the field name picks the row.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1)
			return;
		if (resultCode == Activity.RESULT_OK && data != null) {
			String field = data.getStringExtra("input_field_name");
			String value = data.getStringExtra("default_input");
			if ("email".equals(field))
				emailText.setText(value);
			else if ("want".equals(field))
				jobText.setText(value);
			else if ("mark".equals(field))
				signText.setText(value);
		}
		emailPending = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_mail);
		initViews();
		fillForm();
	}
}
