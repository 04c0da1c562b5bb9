/*
 * Hides the verification status icon and shows the failure message as a toast. The finishing check
 * is repeated because the activity can begin finishing between posting and running.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

class VerifyErrorTask implements Runnable {

  VerifyErrorTask(VerifyCodeCallback c, String m) {
    callback = c;
    message = m;
  }
  
  @Override
  public void run() {
    if (callback.activity.isFinishing()) return;
      callback.activity.statusIcon.setVisibility(View.INVISIBLE);
      Toast.makeText(callback.activity, message, Toast.LENGTH_SHORT).show();
  }

  final VerifyCodeCallback callback;
  private final String message;
}
