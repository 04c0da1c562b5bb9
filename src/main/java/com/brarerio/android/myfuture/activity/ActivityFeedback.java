/*
 * Feedback screen: it inflates activity_feedback, sets the title and attaches listeners to the
 * back and submit buttons, each given this activity. submitListener is created with the instance,
 * before onCreate runs.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityFeedback extends BaseActivity {
	EditText contactEdit;
	EditText feedbackEdit;
	/**
	 * Starts as an empty string rather than null.
	 */
	String content = "";
	
	private void initFields() {
	}
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title);
		feedbackEdit = (EditText) findViewById(R.id.feedback);
		contactEdit = (EditText) findViewById(R.id.content);
		
		title.setText(R.string.title_feedback);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new FeedbackCloseClickListener(this));
		
		Button submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new FeedbackClickListener(this));
	}
	
	/**
	 * Built at construction and given this activity.
	 */
	ServiceCallback submitListener = new FeedbackCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before initViews, which looks up views in it.
		setContentView(R.layout.activity_feedback);
		
		initFields();
		initViews();
		
	}
}
