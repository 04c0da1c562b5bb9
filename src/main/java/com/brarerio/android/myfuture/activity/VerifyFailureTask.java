/*
 * When posted after a failed call from VerifyCallback, closes the progress dialog and shows the
 * service message as a short toast, unless the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class VerifyFailureTask implements Runnable {

  VerifyFailureTask(VerifyCallback c, String m) {
    callback = c;
    message = m;
  }
  
  @Override
  public void run() {
    if (callback.activity.isFinishing()) return;
    DialogUtil.dismissProgressDialog();
    Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
  }

  final VerifyCallback callback;
  private final String message;
}
