package com.brarerio.android.myfuture.activity;

import android.view.View;

class PublicNumCloseListener implements View.OnClickListener {

  PublicNumCloseListener(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  @Override
  public void onClick(View v) {
    // This must come before finish for the caller to receive code 112.
    activity.setResult(112);
    activity.finish();
  }

  final ActivitySchoolPublicNum activity;
}
