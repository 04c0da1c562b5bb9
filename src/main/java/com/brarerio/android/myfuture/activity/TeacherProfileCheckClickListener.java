/*
 * Checks that the stored user's teacher profile is complete before leaving the fill-in screen.
 * Eight fields of the user held by UserService are checked in a fixed order, from avatar URL to
 * signature, and the first null or empty one shows a toast naming it and stops. When all are set,
 * the backToMain and toSchool flags decide which screens open, and the activity finishes.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

class TeacherProfileCheckClickListener implements OnClickListener {

	final ActivityFillInfoTeacher teacherActivity;
	TeacherProfileCheckClickListener(ActivityFillInfoTeacher teacherActivity){
		this.teacherActivity = teacherActivity;
	}
	@Override
	public void onClick(View v) {
		if(teacherActivity.isFinishing()){
			return;
		}
		// Reads the saved user, not any form view, so edits must already be stored for the check
		// to pass.
		User user = UserService.getInstance().getUser();
		// With no user the click does nothing and shows no toast.
		if (user == null) {
			return;
		}
		String nipicurl = user.nipicurl;
		String nick = user.nick;
		String sex = user.sex;
		String birthday = user.birthday;
		String location = user.location;
		String contphone = user.contphone;
		String email = user.email;
		String description = user.description;

		if (nipicurl == null || nipicurl.length() == 0) {
			Toast.makeText(teacherActivity, "请设置用户头像", Toast.LENGTH_SHORT).show();
			return;
		}
		if (nick == null || nick.length() == 0) {
			Toast.makeText(teacherActivity, "请设置昵称", Toast.LENGTH_SHORT).show();
			return;
		}
		if (sex == null || sex.length() == 0) {
			Toast.makeText(teacherActivity, "请设置性别", Toast.LENGTH_SHORT).show();
			return;
		}
		if (birthday == null || birthday.length() == 0) {
			Toast.makeText(teacherActivity, "请设置出生年月", Toast.LENGTH_SHORT).show();
			return;
		}
		if (location == null || location.length() == 0) {
			Toast.makeText(teacherActivity, "请设置所在地", Toast.LENGTH_SHORT).show();
			return;
		}
		if (contphone == null || contphone.length() == 0) {
			Toast.makeText(teacherActivity, "请设置联系电话", Toast.LENGTH_SHORT).show();
			return;
		}
		if (email == null || email.length() == 0) {
			Toast.makeText(teacherActivity, "请设置联系邮箱", Toast.LENGTH_SHORT).show();
			return;
		}
		if (description == null || description.length() == 0) {
			Toast.makeText(teacherActivity, "请设置个性签名 ", Toast.LENGTH_SHORT).show();
			return;
		}

		// The two flags are checked independently, so when both are true the main screen is opened
		// first and then the school screen.
		if (teacherActivity.backToMain) {
			ActivitySplash.openMain(teacherActivity, false);
		}
		if (teacherActivity.toSchool) {
			ActivitySplash.openSchool(teacherActivity);
		}
		// Finishes even when neither flag is set, which simply closes this screen.
		teacherActivity.finish();
	}

}
