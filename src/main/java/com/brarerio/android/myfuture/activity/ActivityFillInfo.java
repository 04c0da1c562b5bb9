/*
 * Form that completes the current user's profile. onCreate reads two navigation flags from the
 * Intent, then finds the views and builds one form field per profile attribute (nick, sex,
 * birthday, location, school, profession and graduation date), each seeded from the UserService
 * user and bound to the scroll content. Results from picker activities come back in
 * onActivityResult and are routed by the pendingCode field to the field whose fieldName matches
 * the returned name. Key-down events are consumed, and leaving the screen depends on the button
 * listeners.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class ActivityFillInfo extends BaseActivity {
	/**
	 * Raw Vector of FormField, null until loadInfoItems runs with a logged-in user;
	 * setDefaultInput and setSavedValue assume it was built.
	 */
	Vector infoItems;
	TextView nickView;
	TextView sexView;
	TextView locationView;
	TextView schoolView;
	TextView professionView;
	TextView birthdayView;
	TextView gradateView;
	
	EditText nickEdit;
	EditText contactEdit;
	Button submitButton;
	boolean backToMain;
	boolean toSchool;
	
	void loadInfoItems(View h) {
		User u = UserService.getInstance().getUser();
		// With no current user, the form list is never built.
		if (u == null) {
			return;
		}
		infoItems = new Vector();
		FormField[] items = new FormField[] {
				new TextInputItem(R.id.nick, R.id.nick, "昵称", 
						"nick", u.nick),
				new LookupFormField(R.id.sex, R.id.sex, "性别", 
						"sex", u.sex),
				new DateFormField(R.id.birthday, R.id.birthday, "出生年月", 
						"birthday", u.birthday, 1),
				new ListFormField(R.id.location, R.id.location, "所在地区", 
						"location", u.location, true), 
				new AutoCompleteItem(R.id.school, R.id.school, "毕业院校", 
						"schid", u.schid, R.string.title_select_school, u.school), 
				new ListFormField(R.id.profession, R.id.profession, "所学专业/类", 
						"professions", u.professions, false), 
				new DateFormField(R.id.gradate, R.id.gradate, "毕业时间", 
						"gradate", u.gradate, 0)
		};
		
		// The array order is kept, so a field's index matches its position in the array, and each
		// field is bound to the container and this activity.
		for (int i = 0; i < items.length; i++) {
			infoItems.add(items[i]);
		}
		for (int i = 0; i < infoItems.size(); i++) {
			((FormField) infoItems.get(i)).bind(h, this);
		}
	}
	
	ServiceCallback userListener = new FillInfoServiceCallback(this);
	
	/**
	 * Null arguments are ignored. Names match case-insensitively and only the first match is
	 * updated; for example, "SCHID" updates the school field named "schid".
	 */
	void setDefaultInput(String defaultInput, String fieldName) {
		if (defaultInput == null || fieldName == null) {
			return;
		}
		for (int i = 0; i < infoItems.size(); i++) {
			if (((FormField) infoItems.get(i)).fieldName.equalsIgnoreCase(fieldName)) {
				((FormField) infoItems.get(i)).setValue(defaultInput);
				break;
			}
		}
	}
	
	/**
	 * Same lookup as setDefaultInput, but stores the value through setDefaultValue.
	 */
	void setSavedValue(String savedValue, String fieldName) {
		if (savedValue == null || fieldName == null) {
			return;
		}
		for (int i = 0; i < infoItems.size(); i++) {
			if (((FormField) infoItems.get(i)).fieldName.equalsIgnoreCase(fieldName)) {
				((FormField) infoItems.get(i)).setDefaultValue(savedValue);
				break;
			}
		}
	}
	
	public void readExtras() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle parameters = intent.getExtras();
		if (parameters == null) {
			return;
		}
		// Both flags are false when the extras are missing.
		backToMain = parameters.getBoolean("back_to_main", false);
		toSchool = parameters.getBoolean("to_school", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_fill_more_info);
		
		readExtras();
		
		initViews();
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("完善资料");
		nickView = (TextView) findViewById(R.id.nick);
		locationView = (TextView) findViewById(R.id.location);
		// The location text starts from the application's pendingTitle.
		locationView.setText(MyApplication.getInstance().pendingTitle);
		schoolView = (TextView) findViewById(R.id.school);
		professionView = (TextView) findViewById(R.id.profession);
		nickEdit = (EditText) findViewById(R.id.nickEdit);
		contactEdit = (EditText) findViewById(R.id.contactEdit);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new FillInfoSubmitAltClickListener(this));
		
		submitButton = (Button) findViewById(R.id.ok);
		submitButton.setOnClickListener(new FillInfoSubmitClickListener(this));
		
		sexView = (TextView) findViewById(R.id.sex);
		birthdayView = (TextView) findViewById(R.id.birthday);
		gradateView = (TextView) findViewById(R.id.gradate);
		
		// Runs last, because the form fields bind to views that must already be in the inflated
		// layout.
		loadInfoItems((LinearLayout) findViewById(R.id.scrollViewContent));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive while the screen is finishing are dropped.
		if (isFinishing()) {
			return;
		}
		if (pendingCode == 1) {
			((AvatarItem) infoItems.get(0)).getImagePicker().handleActivityResult(requestCode, resultCode, data);
		} else if (pendingCode == 2 || pendingCode == 3 || 
				pendingCode == 4 || pendingCode == 5 || pendingCode == 6 || pendingCode == 7) {
			// For codes 2 to 7, the returned extras give a field name plus a display value and a
			// saved value, and both setters are applied to that field.
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					String defaultInput = extras.getString("default_input");
					String fieldName = extras.getString("input_field_name");
					String savedValue = extras.getString("saved_value");
					setDefaultInput(defaultInput, fieldName);
					setSavedValue(savedValue, fieldName);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so all key-down events, including back, are consumed here.
		return true;
	}
}
