/*
 * Shows a multi-select list of fixed options whose last entry is a free-text custom slot, and
 * turns the user's choices into one string. onCreate must call readIntentExtras before initData,
 * because initData parses defaultInput to pre-check matching options and to recover custom text.
 * initViews then hands the options to CustomOptionAdapter and wires item clicks to toggleOption,
 * which keeps checkedCount in step with the checkboxes. buildResultText joins the checked labels
 * with the same separator that initData splits on, and puts the custom text last.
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

public class ActivityInputSelWithCustom extends BaseActivity {

	CustomOptionAdapter adapter;
	
	ArrayList options;
	
	/**
	 * Maps each option index (Integer) to a Boolean checked flag; the highest index is the custom
	 * slot.
	 */
	HashMap checkedStates;
	
	EditText customEdit;
	
	String customText;
	
	String fieldName;
	
	String defaultInput;
	
	String title;
	
	ListView listView;
	
	int checkedCount;
	
	ServiceCallback listener = new SelWithCustomListener(this);
	
	private void initData() {
					
		options = new ArrayList();
		options.add("找工作");
		options.add("找实习");
		options.add("找兼职");
		options.add("提升技能");
		options.add("考研中");
		options.add("计划出国");
		options.add("先好好学习");
		options.add("自定义：");
		
		checkedStates = new HashMap();
		
		// Stays null when defaultInput is null or empty, so no option is pre-checked and
		// customText is left untouched.
		String defaults[] = null;
		if (defaultInput != null && defaultInput.length() > 0) {
			defaults = defaultInput.split("、");
		}
		for (int i = 0; i < options.size(); i ++) {
			// Every index gets an explicit false first, so the later Boolean casts in this class
			// never unbox null.
			checkedStates.put(i, false);
			// checked default value
			if (defaults != null)
			for (int j = 0; j < defaults.length; j ++)
				if (((String)(options.get(i))).equalsIgnoreCase(defaults[j])) {
					checkedStates.put(i, true);
					break;
				}
		}
		
		// set custom options
		if (defaults != null && defaults.length > 0) {
			// Only the last token can become custom text: for "A、foo" where "foo" matches no
			// option, customText becomes "foo" and the custom slot is checked. An unmatched token
			// in an earlier position is dropped.
			boolean isOptionMatched = false;
			String lst = defaults[defaults.length-1];
			for (int j = 0; j < options.size(); j ++)
				if (((String)(options.get(j))).equalsIgnoreCase(lst)) {
					isOptionMatched = true;
					break;
				}
			if (!isOptionMatched) {
				customText = lst;
				checkedStates.put(options.size()-1, true);
			} else {
				customText = null;
			}
		}
		
		// The count includes the custom slot, and toggleOption relies on it matching the checked
		// flags.
		this.checkedCount = 0;
		for (int i = 0; i < checkedStates.size(); i ++) 
			if ((Boolean)(checkedStates.get(i))) {
				checkedCount ++;
			}
		
	}
	
	private void initViews() {
		
		// initialize title bar
		TextView titleField = (TextView) findViewById(R.id.title_bar_title);
		titleField.setText(title);
		titleField.setTextColor(getResources().getColor(R.color.title_text));
		titleField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.title_bar_back);
		backButton.setOnClickListener(new SelWithCustomBackListener(this));
		
		TextView saveButton = (TextView) findViewById(R.id.title_bar_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		saveButton.setTextColor(getResources().getColor(R.color.title_text));
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.title_text_size_small));
		saveButton.setOnClickListener(new SelWithCustomSaveListener(this));
		
		// initialize series of options
		listView = (ListView) findViewById(R.id.input_with_custom_list);
		
		adapter = new CustomOptionAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new SelWithCustomItemClickListener(this));
		
	}
	
	void toggleOption(int position, OptionHolder holder) {
		// With three or more items checked, a tap on an unchecked item is ignored, but unchecking
		// still works.
		if (this.checkedCount >= 3 && !holder.checkBox.isChecked())
			return;
		// select/deselect the item
		holder.checkBox.toggle();
		adapter.getCheckedStates().put(position, holder.checkBox.isChecked());
		
		// update checked count
		if (holder.checkBox.isChecked()) {
			this.checkedCount ++;
			// Only a CheckableOptionHolder has an input field, and it can take focus only while
			// its box is ticked, so custom text can be typed just while the custom slot is
			// selected.
			if (holder instanceof CheckableOptionHolder) {
				((CheckableOptionHolder)holder).input.setFocusable(true);
				((CheckableOptionHolder)holder).input.setFocusableInTouchMode(true);
			}
		} else {
			this.checkedCount --;
			if (holder instanceof CheckableOptionHolder) {
				((CheckableOptionHolder)holder).input.setFocusable(false);
				((CheckableOptionHolder)holder).input.setFocusableInTouchMode(false);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Returns the extras bundle, or null when there is none; the string fields then stay null.
	 */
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
	
	String buildResultText() {
		String fs = "";
		
		// iterate on the normal options
		for (int i = 0; i < checkedStates.size()-1; i ++) {
			if (((Boolean)(checkedStates.get(i))).booleanValue()) {
				if (fs.length() > 0)
					fs += "、";
				fs += (String) options.get(i);
			}	
		}
		
		// get the custom string
		if (customEdit != null) {
			// Live editor text wins over the value recovered from defaults, so a default of "foo"
			// edited to "bar" yields "bar".
			customText = customEdit.getText().toString();
		}
		
		// iterate the custom options
		if (((Boolean)(checkedStates.get(checkedStates.size()-1))).booleanValue()) {
			// A checked custom slot with empty text adds nothing. For example, options 0 and 2
			// checked plus custom text "x" gives "opt0、opt2、x".
			if (customText != null && customText.length() > 0) {
				if (fs.length() > 0)
					fs += "、";
				fs += customText;
			}
		}
		
		return fs;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_with_custom);
		
		// initialize extras
		this.readIntentExtras();
		
		// initialize data
		initData();
				
		// initialize views
		this.initViews();
		
	}
	
	
	

}
