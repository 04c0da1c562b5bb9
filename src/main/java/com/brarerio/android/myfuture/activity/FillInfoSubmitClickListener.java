/*
 * Validates the profile form and submits it as a ProfileUpdate. Nick, sex, birthday, location,
 * graduation, school and profession views must be non-empty, checked in that order, and the first
 * empty one shows a toast and ends the click. Once a stored user exists, a progress dialog is
 * shown and UserService.updateUserInfo is called with the built update and the activity's
 * userListener, whose result later closes the dialog.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ProfileUpdate;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/*
     * 点击提交按钮
     */
class FillInfoSubmitClickListener implements OnClickListener {

	final ActivityFillInfo fillInfo;

	FillInfoSubmitClickListener(ActivityFillInfo fillInfo) {
		this.fillInfo = fillInfo;
	}

	public void onClick(View v) {
		if (fillInfo.isFinishing()) {
			return;
		}
		String nick = fillInfo.nickView.getText().toString();
		if (nick == null || nick.length() == 0) {
			// 昵称不能为空，请输入
			Toast.makeText(fillInfo, "昵称不能为空，请输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		String sex = fillInfo.sexView.getText().toString();
		if (sex == null || sex.length() == 0) {
			// 性别不能为空，请输入
			Toast.makeText(fillInfo, "性别不能为空，请输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		String birthday = fillInfo.birthdayView.getText().toString();
		if (birthday == null || birthday.length() == 0) {
			// 请选择出生年月
			Toast.makeText(fillInfo, "请选择出生年月！", Toast.LENGTH_SHORT).show();
			return;
		}
		String location = fillInfo.locationView.getText().toString();
		if (location == null || location.length() == 0) {
			// 请选择所在地区
			Toast.makeText(fillInfo, "请选择所在地区！", Toast.LENGTH_SHORT).show();
			return;
		}
		String gradate = fillInfo.gradateView.getText().toString();
		if (gradate == null || gradate.length() == 0) {
			// 请选择毕业时间
			Toast.makeText(fillInfo, "请选择毕业时间！", Toast.LENGTH_SHORT).show();
			return;
		}
		String school = fillInfo.schoolView.getText().toString();
		if (school == null || school.length() == 0) {
			// 请选择学校
			Toast.makeText(fillInfo, "请选择学校！", Toast.LENGTH_SHORT).show();
			return;
		}
		String professions = fillInfo.professionView.getText().toString();
		if (professions == null || professions.length() == 0) {
			// 请选择专业类
			Toast.makeText(fillInfo, "请选择专业类！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Taken from nickEdit; description and phone may be empty and are sent as they are.
		String description = fillInfo.nickEdit.getText().toString();
		if (description == null || description.length() == 0) {
		}
		String contphone = fillInfo.contactEdit.getText().toString();
		if (contphone == null || contphone.length() == 0) {
		}
		User user = UserService.getInstance().getUser();
		// A missing user ends the click silently, before any dialog is shown.
		if (user == null) {
			return;
		}
		DialogUtil.showProgressDialog(fillInfo, "进行中...");
		ProfileUpdate up = new ProfileUpdate();
		// 出生年月转为 yyyy-MM 格式
		String year = birthday.substring(0, 4);
		String month = birthday.substring(5, birthday.length() - 1);
		if (month.length() == 1) {
			month = "0" + month;
		}
		birthday = year + "-" + month;
		// 去掉末尾的单位字
		String gradate2 = gradate.substring(0, gradate.length() - 1);
		up.nick = nick;
		// Only nick, birthday, graduation, description and phone come from the form; the other
		// fields repeat the stored user's values.
		up.sex = user.sex;
		up.birthday = birthday;
		up.location = user.location;
		up.schid = user.schid;
		up.professions = user.professions;
		up.gradate = gradate2;
		up.description = description;
		up.contphone = contphone;

		UserService.getInstance().updateUserInfo(up, fillInfo.userListener);
	}
}
