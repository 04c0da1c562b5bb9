/*
 * Builds the editable personal-detail form for the current user and applies results returned from
 * input activities. onCreateView inflates the layout and calls refreshView, which runs loadItems
 * to create each FormField in display order, collect it in items and bind it. onActivityResult
 * branches on the host BaseActivity's pendingCode. Code 1 goes to the avatar picker at items index
 * 0, and codes 2 to 7 update a field found by the input_field_name extra. Of the three select
 * fields, only expIndustryItem is assigned in this class.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

import java.util.Vector;

public class PersonalDetailFragment extends BaseFragment {
	/**
	 * Stays null until loadItems runs with a user; the lookup helpers and onActivityResult read it
	 * directly.
	 */
	Vector items;
	SingleSelectItem professionItem;
	MultiSelectItem expCareerItem;
	MultiSelectItem expIndustryItem;

	public static PersonalDetailFragment newInstance() {
		return new PersonalDetailFragment();
	}

	void loadItems(View v) {
		User user = UserService.getInstance().getUser();
		if (user != null) {
			items = new Vector();
			// Created first because it is needed both as the last form entry and by
			// onActivityResult when no field name is given.
			this.expIndustryItem = new MultiSelectItem(
					R.id.exp_industry_layout, R.id.value_exp_industry, "期望行业",
					null, null, "eindustry", user.eindustry);

			// 手机号判断如果有联系手机号则显示联系手机号没有则显示登录时使用的手机号
			if ((user.contphone == null) || (user.contphone.isEmpty())) {
				// Assigns to the User object itself, so anything else holding that object also
				// sees the login phone in contphone.
				user.contphone = user.phone;
			}
			FormField nameItem;

			// Enterprise accounts show the real name as a plain FormField; others get a
			// TextInputItem.
			if (UserService.getInstance().isEnterprise()) {
				nameItem = new FormField(R.id.name_layout, R.id.value_name,
						"真实姓名", "name", user.name);
			} else {
				nameItem = new TextInputItem(R.id.name_layout, R.id.value_name,
						"真实姓名", "name", user.name);
			}

			// The avatar has to stay first for the cast in onActivityResult. The last
			// ListFormField argument is false for expsalary, poliout, marsta and oseaexp, and true
			// for fwplace.
			FormField[] fields = {
					new AvatarItem(R.id.avatar_layout, R.id.avatar_icon, "",
							"", "", false),
					nameItem,
					new TextInputItem(R.id.hometown_layout,
							R.id.value_hometown, "故乡", "hometown", user.hometown),
					new TextInputItem(R.id.characters_layout,
							R.id.value_characters, "性格特点", "characters",
							user.characters),
					new TextInputItem(R.id.ability_layout, R.id.value_ability,
							"能力特长", "ability", user.ability),
					new TextInputItem(R.id.workexp_layout, R.id.value_workexp,
							"工作实践", "workexp", user.workexp),
					new TextInputItem(R.id.experience_layout,
							R.id.value_experience, "骄傲经历", "exp", user.exp),
					new TextInputItem(R.id.jobdream_layout,
							R.id.value_jobdream, "职业理想", "jobdream",
							user.jobdream),
					new ListFormField(R.id.expsalary_layout,
							R.id.value_expsalary, "期望薪资", "expsalary",
							user.expsalary, false),
					new ListFormField(R.id.fwplace_layout, R.id.value_fwplace,
							"期望工作地区", "fwplace", user.fwplace, true),
					new TextInputItem(R.id.contphone_layout,
							R.id.value_contphone, "电话", "contphone",
							user.contphone),
					new TextInputItem(R.id.email_layout, R.id.value_email,
							"邮箱", "email", user.email),
					new TextInputItem(R.id.qq_layout, R.id.value_qq, "QQ", "qq",
							user.qq),
					new TextInputItem(R.id.weixin_layout, R.id.value_weixin,
							"微信", "weixin", user.weixin),
					new ListFormField(R.id.poliout_layout, R.id.value_poliout,
							"政治面貌", "poliout", user.poliout, false),
					new ListFormField(R.id.mansta_layout, R.id.value_marsta,
							"婚姻状态", "marsta", user.marsta, false),
					new ListFormField(R.id.oseaexp_layout, R.id.value_oseaexp,
							"是否有海外经历", "oseaexp", user.oseaexp, false),
					this.expIndustryItem };

			int j = fields.length;
			for (int i = 0; i < j; i++) {
				items.add(fields[i]);
			}
			for (int i = 0; i < items.size(); i++)
				((FormField) items.get(i)).bind(v, (BaseActivity) getActivity());
		}
	}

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
	 * The match calls equalsIgnoreCase on each item's fieldName, so every item needs a non-null
	 * name; the AvatarItem has an empty one, which matches no name except an empty one.
	 */
	void setItemValue(String value, String fieldName) {
		if ((value != null) && (fieldName != null))
			for (int i = 0; i < items.size(); i++)
				if (((FormField) items.get(i)).fieldName
						.equalsIgnoreCase(fieldName)) {
					((FormField) items.get(i)).setValue(value);
					break;
				}
	}

	void refreshView(View v) {
		loadItems(v);
	}

	void setSavedItemValue(String value, String fieldName) {
		if ((value != null) && (fieldName != null))
			for (int i = 0; i < items.size(); i++)
				if (((FormField) items.get(i)).fieldName
						.equalsIgnoreCase(fieldName)) {
					((FormField) items.get(i)).setDefaultValue(value);
					break;
				}
	}

	/**
	 * requestCode and resultCode matter only to the image picker; the branch comes from
	 * pendingCode.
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

					setItemValue(value, fieldName);
					setSavedItemValue(savedValue, fieldName);
					if ((((BaseActivity) getActivity()).pendingCode == 5)
							|| (((BaseActivity) getActivity()).pendingCode == 7)) {
						String secondaryValue = extras.getString("value_2");

						// For codes 5 and 7 the shown value also overwrites the saved default that
						// was set from saved_value.
						setSavedItemValue(value, fieldName);
						if (((BaseActivity) getActivity()).pendingCode == 7) {
							// A missing or empty field name targets the industry selection, which
							// is refreshed here because resetItem needs a name.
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
		View view = inflater.inflate(R.layout.fragment_personal_detail, null);

		refreshView(view);

		return view;
	}
}
