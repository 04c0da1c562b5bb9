/*
 * Receives the result of the send-mail request and posts a failure or success task to the
 * activity's handler, dropping the result if the activity is already finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/* 回调处理 */
class MailCallback implements ServiceCallback {

  MailCallback(ActivitySendMail a) {
    activity = a;
  }
  
  @Override
  public void onServiceExecuteFailed(Object result) {
    if (activity.isFinishing()) return;
    // The failure result must be a String, because any other type throws ClassCastException here.
    String message = (String) result;
    activity.handler.post(new MailFailureTask(this, message));
  }

  @Override
  public void onServiceExecuteSuccess(Object result) {
    if (activity.isFinishing()) return;
    activity.handler.post(new MailSuccessTask(this));
  }

  final ActivitySendMail activity;
}
