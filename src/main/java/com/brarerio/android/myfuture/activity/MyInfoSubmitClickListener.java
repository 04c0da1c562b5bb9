/*
 * Checks the cached user's profile fields on submit and toasts a prompt for the first one that is
 * missing. Fields are checked in a fixed order, so at most one prompt shows per click. When every
 * checked field is filled, it opens the school screen if the activity's toSchool flag is set, or
 * the main screen if loginSource is "frist", and then finishes the activity.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/**
 * 用户信息UI点击事件监听器 - 提交按钮点击监听
 *
 */
class MyInfoSubmitClickListener implements OnClickListener {

    final ActivityMyInfo activity;

    MyInfoSubmitClickListener(ActivityMyInfo activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isFinishing()) {
            return;
        }

        // Without a cached user the click does nothing: no prompt, no navigation and no finish.
        User user = UserService.getInstance().getUser();
        if (user != null) {
            String avatar = user.nipicurl;
            String nick = user.nick;
            String sex = user.sex;
            String birthYearMonth = user.birthday;
            String location = user.location;
            String school = user.schid;
            String graduatedTime = user.gradate;
            String professionalCategory = user.profession;
            String education = user.grade;
            String currentPosition = user.curstatus;
            String expectedPosition = user.expjob;
            String selfDeclaration = user.description;


            // A field counts as missing only when it is null or has length zero, so a value of a
            // single space passes. Example: with avatar and nick set but sex empty, only the sex
            // prompt shows and the later fields are not looked at.
            if (avatar == null || avatar.length() == 0) {
                Toast.makeText(activity, "请设置用户头像", Toast.LENGTH_SHORT).show();
            } else if (nick == null || nick.length() == 0) {
                Toast.makeText(activity, "请设置昵称", Toast.LENGTH_SHORT).show();
            } else if (sex == null || sex.length() == 0) {
                Toast.makeText(activity, "请设置性别", Toast.LENGTH_SHORT).show();
            } else if (birthYearMonth == null || birthYearMonth.length() == 0) {
                Toast.makeText(activity, "请设置出生年月", Toast.LENGTH_SHORT).show();
            } else if (location == null || location.length() == 0) {
                Toast.makeText(activity, "请设置所在地", Toast.LENGTH_SHORT).show();
            } else if (school == null || school.length() == 0) {
                Toast.makeText(activity, "请设置毕业院校", Toast.LENGTH_SHORT).show();
            } else if (graduatedTime == null || graduatedTime.length() == 0) {
                Toast.makeText(activity, "请设置毕业时间", Toast.LENGTH_SHORT).show();
            } else if (education == null || education.length() == 0) {
                Toast.makeText(activity, "请设置学历", Toast.LENGTH_SHORT).show();
            } else if (currentPosition == null || currentPosition.length() == 0) {
                Toast.makeText(activity, "请设置当前状态", Toast.LENGTH_SHORT).show();
            } else if (expectedPosition == null || expectedPosition.length() == 0) {
                Toast.makeText(activity, "请设置期望职业", Toast.LENGTH_SHORT).show();
            } else if (selfDeclaration == null || selfDeclaration.length() == 0) {
                Toast.makeText(activity, "请设置自荐宣言", Toast.LENGTH_SHORT).show();
            } else {
                // toSchool is checked before loginSource, and when neither matches the activity
                // just finishes. loginSource must be non-null here, because equals is called on
                // it.
                if (activity.toSchool) {
                    ActivitySplash.openSchool(activity);
                } else if (activity.loginSource.equals("frist")) {
                    ActivitySplash.openMain(activity, false);
                }
                activity.finish();

            }
        }
    }
}
