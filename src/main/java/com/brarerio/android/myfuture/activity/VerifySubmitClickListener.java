/*
 * Validates the graduation date, real name and student number on ActivitySchoolVerify, stopping at
 * the first empty field with a toast. It then shows a progress dialog and calls
 * UserService.bindAccount with the user's schid and the activity's schoolCallback. Nothing happens
 * when there is no current user.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class VerifySubmitClickListener implements View.OnClickListener {

  VerifySubmitClickListener(ActivitySchoolVerify a) {
    activity = a;
  }
  
  @Override
  public void onClick(View arg0) {
    if (activity.isFinishing()) return;
    User user = UserService.getInstance().getUser();
    if (user != null) {
      String gradateDate = activity.gradateText.getText().toString();
      // The graduation date is only checked for presence and is not passed to bindAccount.
      if (gradateDate == null || gradateDate.length() == 0) {
        Toast.makeText(activity, "请选择毕业时间！", Toast.LENGTH_SHORT).show();
        return;
      }
      String realName = activity.nameText.getText().toString();
      if (realName == null || realName.length() == 0) {
        Toast.makeText(activity, "请输入真实姓名！", Toast.LENGTH_SHORT).show();
        return;
      }
      String studentNo = activity.stdnoText.getText().toString();
      if (studentNo == null || studentNo.length() == 0) {
        Toast.makeText(activity, "请输入学号！", Toast.LENGTH_SHORT).show();
        return;
      }
      DialogUtil.showProgressDialog((Context) activity, "进行中...");
      UserService.getInstance().bindAccount(user.schid, realName, studentNo, activity.schoolCallback);
    }
  }

  final ActivitySchoolVerify activity;
}
