/*
 * When posted after a successful send, closes the progress dialog, confirms with a toast, clears
 * isSending and finishes ActivitySendMail.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class MailSuccessTask implements Runnable {

  MailSuccessTask(MailCallback c) {
    callback = c;
  }
  
  @Override
  public void run() {
    if (callback.activity.isFinishing()) return;
    DialogUtil.dismissProgressDialog();
    Toast.makeText(callback.activity, "投递成功！", Toast.LENGTH_SHORT).show();
    callback.activity.isSending = false;
    callback.activity.finish();
  }

  final MailCallback callback;
}
