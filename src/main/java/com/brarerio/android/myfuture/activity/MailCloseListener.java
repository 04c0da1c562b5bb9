/*
 * Closes ActivitySendMail when its close button is tapped, ignoring taps once the activity is
 * already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class MailCloseListener implements View.OnClickListener {

  MailCloseListener(ActivitySendMail a) {
    activity = a;
  }
  
  @Override
  public void onClick(View btn) {
    if (activity.isFinishing()) return;
    activity.finish();
  }

  final ActivitySendMail activity;
}
