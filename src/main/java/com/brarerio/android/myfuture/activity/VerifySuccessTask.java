/*
 * Completes a successful verification. It saves the returned name as the auto-login school name,
 * closes the progress dialog and confirms with a toast. It then starts ActivitySchool with
 * FLAG_ACTIVITY_CLEAR_TOP and can_return set to false, and calls exitApp(false).
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.util.DialogUtil;

class VerifySuccessTask implements Runnable {

  VerifySuccessTask(VerifyCallback c, String n) {
    callback = c;
    name = n;
  }
  
  @Override
  public void run() {
    // This check stops a name from being saved and a new screen from launching once the activity
    // has begun closing.
    if (callback.activity.isFinishing()) return;
    AppSettings.saveAutoLoginSchoolName(callback.activity, name);
    DialogUtil.dismissProgressDialog();
    Toast.makeText(callback.activity, "完善资料成功！", Toast.LENGTH_SHORT).show();
    Intent intent = new Intent(callback.activity, ActivitySchool.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Bundle args = new Bundle();
    args.putBoolean("can_return", false);
    intent.putExtras(args);
    callback.activity.startActivity(intent);
    MyApplication.getInstance().exitApp(false);
  }

  final VerifyCallback callback;
  private final String name;
}
