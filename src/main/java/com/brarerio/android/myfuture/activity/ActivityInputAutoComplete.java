/*
 * Edits one value in an auto-complete box whose suggestions come from the ProfileDictionary table
 * named by the field being edited. onCreate reads the extras, then loads that table, then builds
 * the views; the table has to be loaded before initViews because the adapter is built from its
 * entries.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityInputAutoComplete extends BaseActivity {
	
	String title;
	String fieldName;
	String defaultInput;
	/**
	 * Looked up by fieldName, so readIntentExtras must have run first.
	 */
	LookupTable suggestionSource;
	
	/**
	 * A string resource id from the extras; it is 0 when the hint extra is missing.
	 */
	int hint;
	AutoCompleteTextView inputView;
	
	ServiceCallback textWatcher = new AutoCompleteServiceCallback(ActivityInputAutoComplete.this);

	private void loadSuggestionSource() {
		suggestionSource = ProfileDictionary.getInstance().getTableByName(fieldName);
	}
	
	private void initViews() {
		final TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.theme_foreground));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_subtitle));
		final ImageButton closeButton = (ImageButton) findViewById(R.id.btn_header_close);
		closeButton.setOnClickListener(new AutoCompleteCloseClickListener(this));
		final TextView saveTextButton = (TextView) findViewById(R.id.tv_header_save_text);
		saveTextButton.setVisibility(View.VISIBLE);
		saveTextButton.setText("保存");
		saveTextButton.setTextColor(getResources().getColor(R.color.theme_foreground));
		saveTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_text));
		saveTextButton.setOnClickListener(new AutoCompleteSaveClickListener(this));
		
		inputView = (AutoCompleteTextView) findViewById(R.id.actv_input);
		inputView.setHint(hint);
		inputView.setText(defaultInput);
		// Puts the cursor after any starting text.
		inputView.setSelection((defaultInput != null) ? defaultInput.length() : 0);
		AutoCompleteAdapter adapter = new AutoCompleteAdapter(
				ActivityInputAutoComplete.this, ActivityInputAutoComplete.this, 
				suggestionSource.getEntries(ActivityInputAutoComplete.this, null), 20);
		inputView.setAdapter(adapter);
	}
	
	/**
	 * Returns the extras it read, or null when the intent has none; the fields keep their defaults
	 * then.
	 */
	Bundle readIntentExtras() {
		Bundle extras = null;
		Intent intent = getIntent();
		if(intent != null) {
			extras = intent.getExtras();
			if(extras != null) {
				title = extras.getString("title");
				fieldName = extras.getString("input_field_name");
				defaultInput = extras.getString("default_input");
				hint = extras.getInt("hint");
			}
		}
		return extras;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_autocomplete);
		readIntentExtras();
		loadSuggestionSource(); 
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		inputView.requestFocus();
		// Posts the same delayed action as the plain input screen, 200 ms after the box asks for
		// focus.
		ActivityDetailBase.postDelayedAction(handler, this, 200);
	}
}
