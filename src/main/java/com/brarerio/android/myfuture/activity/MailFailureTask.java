/*
 * When posted after a failed send, closes the progress dialog, shows the server message and clears
 * isSending so the form can be submitted again.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class MailFailureTask implements Runnable {

  MailFailureTask(MailCallback c, String m) {
    callback = c;
    message = m;
  }
  
  @Override
  public void run() {
    if (callback.activity.isFinishing()) return;
    DialogUtil.dismissProgressDialog();
    Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
    callback.activity.isSending = false;
  }

  final MailCallback callback;
  private final String message;
}
