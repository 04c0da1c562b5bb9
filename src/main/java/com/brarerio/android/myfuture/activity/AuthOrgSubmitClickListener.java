/*
 * Handles the submit button of the ActivityAuthOrg form. It reads a name, a category, a level and
 * four contact fields from the activity, and stops at the first empty text field with a short
 * toast. Otherwise it passes all seven values to UserService.saveProfile, with the activity's
 * nextStepListener as the callback. Category and level are sent as two-digit codes built from the
 * activity's selected indices.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.service.UserService;

/**
 * Validates all form fields and submits them if every one is filled in.
 */
class AuthOrgSubmitClickListener implements View.OnClickListener {

    final ActivityAuthOrg activity;

    AuthOrgSubmitClickListener(ActivityAuthOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click that arrives while the activity is closing does nothing.
        if (activity.isFinishing()) {
            return;
        }

        // Schools pick from the autocomplete field; organisations type their name in inputName.
        String schoolName = (activity.isSchool ? activity.schoolSearch : activity.inputName).getText().toString();
        // Which field supplies the name depends on activity.isSchool. An empty value stops the
        // submit here, before any other value is read.
        if (schoolName == null || schoolName.length() == 0) {
            Toast.makeText(activity, "学校名称不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Selected index as a two-digit, zero-padded code
        int typeIndex = activity.categoryIndex + 1;
        // The code is the selected index plus one, zero-padded to two digits: categoryIndex 0
        // gives "01", and categoryIndex 11 gives "12".
        String type;
        if (typeIndex < 10) {
            type = "0" + typeIndex;
        } else {
            type = "" + typeIndex;
        }
        if (type == null || type.length() == 0) {
            Toast.makeText(activity, "学校类别不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Level follows the same rule as category, so levelIndex 2 gives "03".
        int gradeIndex = activity.levelIndex + 1;
        String grade;
        if (gradeIndex < 10) {
            grade = "0" + gradeIndex;
        } else {
            grade = "" + gradeIndex;
        }
        if (grade == null || grade.length() == 0) {
            Toast.makeText(activity, "院校等级不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The contact fields are checked in turn. The first empty one shows a toast and returns,
        // so one click shows at most one message.
        String contactPerson = activity.contactEdit.getText().toString();
        if (contactPerson == null || contactPerson.length() == 0) {
            Toast.makeText(activity, "联系人姓名不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String contactPhone = activity.phoneEdit.getText().toString();
        if (contactPhone == null || contactPhone.length() == 0) {
            Toast.makeText(activity, "在校职务不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String contactEmail = activity.emailEdit.getText().toString();
        if (contactEmail == null || contactEmail.length() == 0) {
            Toast.makeText(activity, "联系电话不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String contactAddr = activity.addressEdit.getText().toString();
        if (contactAddr == null || contactAddr.length() == 0) {
            Toast.makeText(activity, "联系邮箱不能为空，请输入！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when every check passed. The outcome of the service call goes to
        // activity.nextStepListener, not to this listener.
        UserService.getInstance().saveProfile(schoolName, type, grade,
                contactPerson, contactPhone, contactEmail,
                contactAddr, activity.nextStepListener);
    }
}
