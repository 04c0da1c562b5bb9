/*
 * Validates the send-mail form of ActivitySendMail and submits it through
 * UserService.saveFullProfile, and the activity's mailCallback receives the outcome. The isSending
 * flag blocks repeated taps: it is set on entry and cleared on every validation failure. After a
 * submission it stays set until MailFailureTask or MailSuccessTask clears it. The user's location
 * and fwplace codes are expanded to full area names before sending.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

class MailSendClickListener implements View.OnClickListener {

  MailSendClickListener(ActivitySendMail a) {
    activity = a;
  }
  
  @Override
  public void onClick(View arg0) {
    if (activity.isFinishing()) return;
    // 防连点
    if (activity.isSending) return;
    // The flag is set before validation, so taps during the checks or the request are ignored.
    // Each early return below must reset it, or the button stays dead.
    activity.isSending = true;
    User user = UserService.getInstance().getUser();
    String toMailBox = activity.receiverText.getText().toString();
    // 检查接收人邮箱
    if (toMailBox == null || toMailBox.length() == 0) {
      Toast.makeText(activity, "请输入收件人！", Toast.LENGTH_SHORT).show();
      activity.isSending = false;
      return;
    }
    // 检查邮箱地址格式
    if (!DialogUtil.isValidEmail(toMailBox)) {
      Toast.makeText(activity, "请输入正确有效的邮箱！", Toast.LENGTH_SHORT).show();
      activity.isSending = false;
      return;
    }
    // The name field and the sign field read below are not validated, so they are sent even when
    // empty.
    String realName = activity.nameText.getText().toString();
    // 检查想投递的职位
    String phone = activity.jobText.getText().toString();
    if (phone == null || phone.length() == 0) {
      Toast.makeText(activity, "请填写想投递的职位！", Toast.LENGTH_SHORT).show();
      activity.isSending = false;
      return;
    }
    String schoolName = activity.signText.getText().toString();
    // 检查个人邮箱
    String mailBox = activity.emailText.getText().toString();
    if (mailBox == null || mailBox.length() == 0) {
      Toast.makeText(activity, "请输入个人邮箱！", Toast.LENGTH_SHORT).show();
      activity.isSending = false;
      return;
    } else if (!DialogUtil.isValidEmail(mailBox)) {
      Toast.makeText(activity, "请输入正确有效的个人邮箱！", Toast.LENGTH_SHORT).show();
      activity.isSending = false;
      return;
    }
    String gender = activity.isMale ? "00" : "01";
    String location = "";
    String serviceLocation = "";
    // A null or empty area code stays an empty string and is never passed to AreaCodeLookup.
    if (user.location != null && !user.location.isEmpty()) {
      location = AreaCodeLookup.getFullAreaName(user.location);
    }
    if (user.fwplace != null && !user.fwplace.isEmpty()) {
      serviceLocation = AreaCodeLookup.getFullAreaName(user.fwplace);
    }
    DialogUtil.showProgressDialog((Context) activity, "发送中...");
    // 提交投递请求
    UserService.getInstance().saveFullProfile(user.uid + "",
        mailBox, toMailBox, realName, schoolName, phone, gender,
        location, serviceLocation, activity.mailCallback);
  }

  final ActivitySendMail activity;
}
