/*
 * After a successful call, asks ActivitySchoolVerify to update its status icon, unless the
 * activity is finishing by the time this runs.
 */
package com.brarerio.android.myfuture.activity;

class VerifyDoneTask implements Runnable {

  VerifyDoneTask(VerifyCodeCallback c) {
    callback = c;
  }
  
  @Override
  public void run() {
    if (callback.activity.isFinishing()) return;
    callback.activity.updateStatusIcon();
  }

  final VerifyCodeCallback callback;
}
