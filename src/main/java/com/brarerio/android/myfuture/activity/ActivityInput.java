/*
 * Edits one text value in a screen with a save header: the launch extras supply the title, field
 * name and starting text, and saveResult returns the edited text with the field name as an OK
 * result. The field name goes back unchanged so the caller can find the matching row.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityInput extends BaseActivity {
	
	String title;
	String fieldName;
	String defaultInput;
	int maxInput;
	
	EditText inputEdit;
	
	ServiceCallback textWatcher = new InputServiceCallback(this);
	
	private void initFields() {
	}
	
	private void initViews() {
		final TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.theme_foreground));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_subtitle));
		final ImageButton closeButton = (ImageButton) findViewById(R.id.btn_header_close);
		closeButton.setOnClickListener(new InputCloseClickListener(this));
		final TextView saveTextButton = (TextView) findViewById(R.id.tv_header_save_text);
		saveTextButton.setVisibility(View.VISIBLE);
		saveTextButton.setText("保存");
		saveTextButton.setTextColor(getResources().getColor(R.color.theme_foreground));
		saveTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_text));
		saveTextButton.setOnClickListener(new InputSaveClickListener(this));
		
		// The title sets the length limit and overrides the max_input extra: 6 for the nickname
		// title, 38 for the one-line intro title, 200 otherwise.
		if(title.equals("昵称"))
			maxInput = 6;
		else if(title.equals("一句话介绍自己"))
			maxInput = 38;
		else
			maxInput = 200;
		inputEdit = (EditText) findViewById(R.id.et_input);
		inputEdit.setText(defaultInput);
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(maxInput);
		inputEdit.setFilters(filters);
		// Puts the cursor after the starting text, or at 0 when there is none.
		inputEdit.setSelection((defaultInput != null) ? defaultInput.length() : 0);
	}
	
	Bundle readIntentExtras() {
		Bundle extras = null;
		Intent intent = getIntent();
		if(intent != null) {
			extras = intent.getExtras();
			if(extras != null) {
				title = extras.getString("title");
				fieldName = extras.getString("input_field_name");
				defaultInput = extras.getString("default_input");
				// max_input falls back to 100, but initViews replaces it on every path.
				maxInput = extras.getInt("max_input", 100);
			}
		}
		return extras;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_input);
		readIntentExtras();
		initFields();
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		inputEdit.requestFocus();
		// Posts the base class's delayed action 200 ms after resume, once the edit box has asked
		// for focus.
		ActivityDetailBase.postDelayedAction(handler, this, 200);
	}
	
	/**
	 * Only sets the result and does not finish; it adds no saved_value extra, so a receiver gets
	 * no saved value from here.
	 */
	void saveResult() {
		String inputText = inputEdit.getText().toString();
		Intent data = new Intent(ActivityInput.this, ActivityMyInfo.class);
		data.putExtra("title", title);
		data.putExtra("default_input", inputText);
		data.putExtra("input_field_name", fieldName);
		setResult(Activity.RESULT_OK, data);
	}
}
