/*
 * Closes ActivitySchoolVerify when its close control is tapped, doing nothing if the activity is
 * already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class VerifyCloseListener implements View.OnClickListener {

  VerifyCloseListener(ActivitySchoolVerify a) {
    activity = a;
  }
  
  @Override
  public void onClick(View arg0) {
    if (activity.isFinishing()) return;
    activity.finish();
  }

  final ActivitySchoolVerify activity;
}
