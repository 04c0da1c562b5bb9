/*
 * Edits one short text value, with an attached profession picker. onCreate reads title, field
 * name, default text and a hint resource id from the extras, then builds the title bar with back
 * and save listeners. The editor is prefilled with the default text and limited to 15 characters.
 * A ListFormField built from the current user's professions is bound into a container. Picker
 * results come back through onActivityResult and are written into that field by applyPickerResult.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

public class ActivityInputWithSel extends BaseActivity {

	EditText editText;
	
	String fieldName;
	
	String defaultInput;
	
	String title;
	
	/**
	 * A string resource id read with getInt, so it is 0 when the extra is absent.
	 */
	int hint;
	
	/**
	 * Stays null when showProfessionPicker finds no current user.
	 */
	FormField picker;
	
	ServiceCallback listener = new InputWithSelListener(this);
	
	private void initHook() {
		
	}
	
	private void initViews() {
		
		// initialize title bar
		TextView titleField = (TextView) findViewById(R.id.title_bar_title);
		titleField.setText(title);
		titleField.setTextColor(getResources().getColor(R.color.title_text));
		titleField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(new InputWithSelBackListener(this));
		
		TextView saveButton = (TextView) findViewById(R.id.title_bar_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		saveButton.setTextColor(getResources().getColor(R.color.title_text));
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size_small));
		saveButton.setOnClickListener(new InputWithSelSaveListener(this));
		
		// initialize editable
		editText = (EditText)findViewById(R.id.input_editable);
		editText.setHint(hint);
		editText.setText(defaultInput);
		editText.setFilters(new InputFilter[] {
		    new InputFilter.LengthFilter(15)
		});
		// Puts the cursor after the prefilled text, or at position 0 when there is no default.
		editText.setSelection(defaultInput != null ? defaultInput.length() : 0);
		
		LinearLayout containerLayout = (LinearLayout) findViewById(R.id.input_with_sel_sel_container);
		showProfessionPicker(containerLayout);
	}
	
	void showProfessionPicker(View conatiner) {
		
		// The picker depends on UserService's current user; without one the method returns before
		// creating it.
		User u = UserService.getInstance().getUser();
		if (u == null) {
			return;
		}
		
		// The list comes from the user's professions, and bind attaches the field's views inside
		// the given container.
		picker = new ListFormField(R.id.form_layout_list_profession, R.id.form_layout_text_preview, "所学专业/类", "professions", u.professions, false);
		picker.bind(conatiner, this);
	}
	
	void applyPickerResult(String value, String prefix) {
		picker.setValue(value);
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
				hint = bundle.getInt("hint");
			}
		}
		
		return bundle;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled only while pendingCode, inherited from BaseActivity, equals 4, and
		// only when the activity is not finishing and data is present.
		if (isFinishing() || pendingCode != 4 || data == null)
			return;
		
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			// The returned intent reuses the launch keys: default_input carries the chosen value
			// and input_field_name arrives as the prefix argument.
			this.applyPickerResult(bundle.getString("default_input"), bundle.getString("input_field_name"));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_sel);
		
		// initialize extras
		this.readIntentExtras();
		
		// hooks
		this.initHook();
		
		// initialize views
		this.initViews();
		
	}
	

	
}
