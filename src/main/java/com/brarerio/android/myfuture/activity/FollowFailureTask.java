/*
 * Runs on the UI thread after a failed follow request, closing the progress dialog and showing the
 * service result as a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class FollowFailureTask implements Runnable {

  FollowFailureTask(FollowCallback c, Object o) {
    callback = c;
    message = o;
  }
  
  @Override
  public void run() {
    DialogUtil.dismissProgressDialog();
    // Concatenating with an empty string turns any result into text, so a null result appears as
    // "null".
    Toast.makeText(callback.clickListener.adapter.activity, ""+message, Toast.LENGTH_SHORT).show();
  }

  final FollowCallback callback;
  private final Object message;
}
