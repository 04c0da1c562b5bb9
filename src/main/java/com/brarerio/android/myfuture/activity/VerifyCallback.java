/*
 * Receives a service result for ActivitySchoolVerify and posts to the activity's handler a failure
 * task with the message or a success task with the returned name. Results that arrive after the
 * activity starts finishing are dropped.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class VerifyCallback implements ServiceCallback {

  VerifyCallback(ActivitySchoolVerify a) {
    activity = a;
  }
  
  @Override
  public void onServiceExecuteFailed(Object result) {
    if (activity.isFinishing()) return;
    // Both outcomes cast the result to String, so a result of any other type throws
    // ClassCastException.
    String message = (String) result;
    activity.handler.post(new VerifyFailureTask(this, message));
  }

  @Override
  public void onServiceExecuteSuccess(Object result) {
    if (activity.isFinishing()) return;
    String name = (String) result;
    activity.handler.post(new VerifySuccessTask(this, name));
  }

  final ActivitySchoolVerify activity;
}
