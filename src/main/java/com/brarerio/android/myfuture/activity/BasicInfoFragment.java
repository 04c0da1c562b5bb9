/*
 * Builds the editable basic profile form from the user held by UserService and routes results from
 * picker activities back into its fields. onCreateView inflates the layout and calls refreshView,
 * which runs loadItems. loadItems creates each FormField, adds it to items in display order and
 * binds it to the view and the activity. onCreateView then makes the login value copy itself to
 * the clipboard when tapped. onActivityResult reads the host BaseActivity's pendingCode to choose
 * a target: the avatar image picker at items index 0, or a field matched by the input_field_name
 * extra. The items vector, the select fields and the clipboard fields are shared with those
 * callbacks, so they depend on loadItems having run with a non-null user.
 */
package com.brarerio.android.myfuture.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class BasicInfoFragment extends BaseFragment {
	/**
	 * Form fields in layout order; stays null until loadItems finds a user, and the lookup helpers
	 * and onActivityResult read it directly.
	 */
	Vector items;
	/**
	 * These select fields are kept apart because onActivityResult sets secondary values and codes
	 * on them directly. expIndustryItem is not placed in items, so this field is the only way to
	 * reach it.
	 */
	SingleSelectItem professionItem;
	MultiSelectItem expCareerItem;
	MultiSelectItem expIndustryItem;
	/**
	 * Set in onCreateView before the login listener exists; CopyLoginNameClickListener reads it
	 * and writes clipData on each click.
	 */
	ClipboardManager clipboardManager;
	ClipData clipData;

	public static BasicInfoFragment newInstance() {
		return new BasicInfoFragment();
	}

	void loadItems(View v) {
		// With no user nothing is built, and items keeps its previous value, which is null on the
		// first run.
		User user = UserService.getInstance().getUser();
		if (user != null) {
			items = new Vector();
			this.professionItem = new SingleSelectItem(R.id.profession_layout,
					R.id.value_profession, "所学专业/类", "profession",
					user.profession, R.string.hint_input_profession, "professions",
					user.professions);
			this.expCareerItem = new MultiSelectItem(R.id.exp_career_layout,
					R.id.value_exp_career, "期望职业", "expcareer", user.expcareer,
					"expjob", user.expjob);
			this.expIndustryItem = new MultiSelectItem(
					R.id.exp_industry_layout, R.id.value_exp_industry, "期望行业",
					null, null, "eindustry", user.eindustry);

			FormField schoolField;
			FormField gradateField;
			// Enterprise accounts get plain FormField instances for school and graduation date.
			// Others get an autocomplete school field keyed by schid and a date picker.
			if (UserService.getInstance().isEnterprise()) {
				schoolField = new FormField(R.id.school_layout,
						R.id.value_school, "毕业院校", "schid", user.school);
				gradateField = new FormField(R.id.gradate_layout,
						R.id.value_gradate, "毕业时间", "gradate", user.gradate);
			} else {
				schoolField = new AutoCompleteItem(R.id.school_layout,
						R.id.value_school, "毕业院校", "schid", user.schid,
						R.string.hint_input_school, user.school);
				gradateField = new DateFormField(R.id.gradate_layout,
						R.id.value_gradate, "毕业时间", "gradate", user.gradate, 0);
			}

			// Order matters: onActivityResult casts items.get(0) to AvatarItem, so the avatar
			// field has to stay first.
			FormField[] fields = new FormField[] {
					new AvatarItem(R.id.avatar_layout, R.id.avatar_icon, "", "",
							"", true),
					new TextInputItem(R.id.nick_layout, R.id.value_nick, "昵称",
							"nick", user.nick),
					new FormField(R.id.login_layout, R.id.value_login, "蔚来号",
							"", user.loginname),
					new LookupFormField(R.id.sex_layout, R.id.value_sex, "性别",
							"sex", user.sex),
					new DateFormField(R.id.birthday_layout, R.id.value_birthday,
							"出生年月", "birthday", user.birthday, 1),
					new ListFormField(R.id.location_layout, R.id.value_location,
							"所在地", "location", user.location, true), schoolField,
					gradateField, this.professionItem,
					new ListFormField(R.id.grade_layout, R.id.value_grade, "学历",
							"grade", user.grade, false),
					new SelectItem(R.id.cur_status_layout, R.id.value_cur_status,
							"当前状态", "curstatus", user.curstatus), this.expCareerItem,
					new TextInputItem(R.id.description_layout,
							R.id.value_description, "一句话介绍自己", "description",
							user.description) };
			int j = fields.length;
			for (int i = 0; i < j; i++) {
				items.add(fields[i]);
			}

			// Binding starts only after the vector is complete, and each field attaches to its own
			// layout and value ids inside v.
			for (int i = 0; i < items.size(); i++)
				((FormField) items.get(i)).bind(v, (BaseActivity) getActivity());
		}
	}

	/**
	 * Refreshes only the first field whose fieldName matches without regard to case. A null name
	 * or no match does nothing.
	 */
	void resetItem(String fieldName) {
		if (fieldName != null) {
			for (int i = 0; i < items.size(); i++) {
				if (fieldName.equalsIgnoreCase(((FormField) items.get(i)).fieldName)) {
					((FormField) items.get(i)).updateView();
					break;
				}
			}
		}
	}

	/**
	 * Uses the same first-match lookup as resetItem but pushes a displayed value. It does nothing
	 * if either argument is null.
	 */
	void setItemValue(String value, String fieldName) {
		if ((value != null) && (fieldName != null))
			for (int i = 0; i < items.size(); i++) {
				if (fieldName.equalsIgnoreCase(((FormField) items.get(i)).fieldName)) {
					((FormField) items.get(i)).setValue(value);
					break;
				}
			}
	}

	void refreshView(View v) {
		loadItems(v);
	}

	/**
	 * Sets the stored default of the matching field rather than its shown text; null arguments are
	 * ignored.
	 */
	void setSavedItemValue(String value, String fieldName) {
		if ((value != null) && (fieldName != null))
			for (int i = 0; i < items.size(); i++)
				if (fieldName.equalsIgnoreCase(((FormField) items.get(i)).fieldName)) {
					((FormField) items.get(i)).setDefaultValue(value);
					break;
				}
	}

	public void initData() {
		super.initData();
	}

	/**
	 * The branch comes from the host activity's pendingCode, not from requestCode. requestCode and
	 * resultCode are only passed on to the image picker, and pendingCode values outside 1 to 7 are
	 * ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		switch (((BaseActivity) getActivity()).pendingCode) {
		case 1:
			((AvatarItem) items.get(0)).getImagePicker().handleActivityResult(requestCode,
					resultCode, data);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					String value = extras.getString("default_input");
					String fieldName = extras.getString("input_field_name");
					String savedValue = extras.getString("saved_value");

					// The shown value and the saved value are applied separately. For example,
					// extras with default_input set and no saved_value change only the displayed
					// text, because setSavedItemValue skips null.
					setItemValue(value, fieldName);
					setSavedItemValue(savedValue, fieldName);
					// For codes 5 and 7 the displayed value also becomes the saved default,
					// replacing the saved_value applied just above, and value_2 carries the extra
					// selection data.
					if ((((BaseActivity) getActivity()).pendingCode == 5)
							|| (((BaseActivity) getActivity()).pendingCode == 7)) {
						String secondaryValue = extras.getString("value_2");

						setSavedItemValue(value, fieldName);
						if (((BaseActivity) getActivity()).pendingCode == 7) {
							// A missing or empty field name means the industry selection, which is
							// not in items, so its view is refreshed right here. A named field
							// goes to expCareerItem and is refreshed by resetItem below.
							if ((fieldName == null) || (fieldName.length() == 0)) {
								this.expIndustryItem
										.setSecondaryValue(secondaryValue);
								this.expIndustryItem.updateView();
							} else {
								this.expCareerItem
										.setSecondaryValue(secondaryValue);
							}
						} else if (((BaseActivity) getActivity()).pendingCode == 5) {
							this.professionItem.setSelectedCode(secondaryValue);
						}

						resetItem(fieldName);
					}
				}
			}
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_basic_info, null);

		refreshView(view);

		TextView loginView = (TextView) view.findViewById(R.id.value_login);
		// The clipboard manager must be set before the copy listener can run.
		this.clipboardManager = ((ClipboardManager) getActivity()
				.getSystemService(Context.CLIPBOARD_SERVICE));

		// The listener reads the TextView text at click time, so it copies whatever value binding
		// placed there.
		if (loginView != null) {
			loginView.setOnClickListener(new CopyLoginNameClickListener(this, loginView));

		}

		return view;
	}
}
