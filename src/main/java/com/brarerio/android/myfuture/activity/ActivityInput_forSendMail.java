/*
 * Edits one plain text value. onCreate reads title, field name and default text from the extras,
 * builds the title bar with back and save listeners, and prefills the editor with the cursor at
 * the end. Every resume focuses the editor and schedules ActivityDetailBase's delayed action on
 * the inherited handler.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityInput_forSendMail extends BaseActivity {

	EditText editText;
	
	String fieldName;
	
	String defaultInput;
	
	String title;
		
	ServiceCallback listener = new SendMailListener(this);
	
	private void initHook() {
		
	}
	
	private void initViews() {
		
		// initialize title bar
		TextView titleField = (TextView) findViewById(R.id.title_bar_title);
		titleField.setText(title);
		titleField.setTextColor(getResources().getColor(R.color.title_text));
		titleField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(new SendMailBackListener(this));
		
		TextView saveButton = (TextView) findViewById(R.id.title_bar_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		saveButton.setTextColor(getResources().getColor(R.color.title_text));
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size_small));
		saveButton.setOnClickListener(new SendMailSaveListener(this));
		
		// initialize editable
		editText = (EditText)findViewById(R.id.input_editable);
		editText.setText(defaultInput);
		// Moves the cursor past the prefilled text, or to 0 when the default is null.
		editText.setSelection(defaultInput != null ? defaultInput.length() : 0);
		
	}
	
	Bundle readIntentExtras() {
		
		Bundle bundle = null;
		Intent intent = this.getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
			if (bundle != null) {
				title = bundle.getString("title");
				fieldName = bundle.getString("input_field_name");
				defaultInput = bundle.getString("default_input");
			}
		}
		
		return bundle;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input);
		
		// initialize extras
		this.readIntentExtras();
		
		// hooks
		this.initHook();
		
		// initialize views
		this.initViews();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// editText is assigned in onCreate, which always runs before onResume, so it is set here.
		editText.requestFocus();
		// Posts the shared delayed action on the inherited handler 200 ms after each resume.
		ActivityDetailBase.postDelayedAction(handler, this, 200L);
	}
	
	
	
}
