/*
 * Lets the user check up to three options from a ProfileDictionary table, with an optional
 * free-text box above the list. Starting checks come from a code list joined with "、"; checked
 * flags are kept by option index and counted in checkedCount. joinSelected turns the checked
 * indexes back into a code list joined the same way. toggleOption updates the adapter's state map
 * and the count together, and the three-item limit depends on that count.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityInputSelJob extends BaseActivity {
	
	String title;
	String fieldName;
	String defaultInput;
	String secondaryField;
	String secondaryValue;
	
	EditText inputEdit;
	ListView listView;
	OptionsAdapter adapter;
	/**
	 * Number of checked options; loadOptions sets it from the starting states and each change in
	 * toggleOption moves it by one.
	 */
	int checkedCount;
	ArrayList options; 
	/**
	 * Maps each option index (Integer key) to a Boolean checked flag, one entry per option.
	 */
	HashMap checkedStates;
	
	ServiceCallback listener = new InputSelJobServiceCallback(this);
	
	private void loadOptions() {
		options = ProfileDictionary.getInstance().getTableByName(secondaryField).getEntries(null, null);
		checkedStates = new HashMap();
		String[] values = null;
		if(secondaryValue != null && secondaryValue.length() > 0) {
			// The stored value is a code list split on "、"; e.g. "A、B" checks the options whose
			// code equals A or B, ignoring case.
			values = secondaryValue.split("、");
		}
		for(int i = 0 ; i < options.size(); i++) {
			checkedStates.put(i, false);
			if(values != null) {
				for(int j = 0; j < values.length; j++) {
					if(((CodeItem)options.get(i)).code.equalsIgnoreCase(values[j])) {
						checkedStates.put(i, true);
						break;
					}
				}
			}
		}
		// Each option is checked at most once, so a code repeated in the stored list does not
		// raise the count twice.
		checkedCount = 0;
		for(int i = 0; i < checkedStates.size(); i++) {
			if((Boolean)(checkedStates.get(i))) {
				checkedCount++;
			}
		}
	}
	
	private void initViews() {
		final TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.theme_foreground));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_subtitle));
		final ImageButton closeButton = (ImageButton) findViewById(R.id.btn_header_close);
		closeButton.setOnClickListener(new InputSelJobCloseClickListener(this));
		final TextView saveTextButton = (TextView) findViewById(R.id.tv_header_save_text);
		saveTextButton.setVisibility(View.VISIBLE);
		saveTextButton.setText("保存");
		saveTextButton.setTextColor(getResources().getColor(R.color.theme_foreground));
		saveTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_header_option_text));
		saveTextButton.setOnClickListener(new InputSelJobSaveClickListener(this));
		
		inputEdit = (EditText) findViewById(R.id.et_input);
		inputEdit.setText(defaultInput);
		inputEdit.setSelection((defaultInput != null) ? defaultInput.length() : 0);
		// Without a field name the text box and both dividers are hidden, which leaves only the
		// list.
		if(fieldName == null || fieldName.length() == 0) {
			inputEdit.setVisibility(View.GONE);
			findViewById(R.id.divider_input).setVisibility(View.GONE);
			findViewById(R.id.divider_selection).setVisibility(View.GONE);
		}
		listView = (ListView) findViewById(R.id.list_view);
		adapter = new OptionsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OptionItemClickListener(this));
	}
	
	/**
	 * A new check is allowed only while fewer than three are checked, and unchecking is always
	 * allowed. With 3 checked, tapping an unchecked row does nothing, and tapping a checked row
	 * drops the count to 2.
	 */
	void toggleOption(int position, OptionHolder holder) {
		// at most three options may be checked at once
		if(checkedCount < 3 || holder.checkBox.isChecked()) {
			holder.checkBox.toggle();
			adapter.getCheckedStates().put(position, holder.checkBox.isChecked());
			if(holder.checkBox.isChecked()) {
				checkedCount++;
			} else {
				checkedCount--;
			}
		}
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
				secondaryField = extras.getString("field_2");
				secondaryValue = extras.getString("value_2");
				// Only the first "、"-separated part of the starting text goes into the text box.
				if(defaultInput != null && defaultInput.length() > 0) {
					defaultInput = defaultInput.split("、")[0];
				}
			}
		}
		return extras;
	}
	
	/**
	 * Joins the checked codes in option order with "、" between them; returns "" when nothing is
	 * checked.
	 */
	String joinSelected() {
		String value = "";
		for(int i = 0; i < checkedStates.size(); i++) {
			if((Boolean)(checkedStates.get(i))) {
				if(value.length() > 0)
					value += "、";
				value += ((CodeItem)options.get(i)).code;
			}
		}
		return value;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_input_sel_job);
		// Order matters: loadOptions needs secondaryField from the extras, and initViews builds
		// the adapter after the states exist.
		readIntentExtras();
		loadOptions();
		initViews();
	}
}
