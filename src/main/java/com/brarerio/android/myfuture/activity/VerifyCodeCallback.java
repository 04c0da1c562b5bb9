/*
 * Relays another ActivitySchoolVerify service result to the activity's handler. A failure posts
 * VerifyErrorTask with the String message, and a success posts VerifyDoneTask to update the status
 * icon. Results that arrive while the activity is finishing are dropped.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class VerifyCodeCallback implements ServiceCallback {

  VerifyCodeCallback(ActivitySchoolVerify a) {
    activity = a;
  }
  
  @Override
  public void onServiceExecuteFailed(Object result) {
    if (activity.isFinishing()) return;
    String message = (String) result;
    activity.handler.post(new VerifyErrorTask(this, message));
  }

  @Override
  public void onServiceExecuteSuccess(Object result) {
    if (activity.isFinishing()) return;
    activity.handler.post(new VerifyDoneTask(this));
  }

  final ActivitySchoolVerify activity;
}
