package com.brarerio.android.myfuture.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

class PublicNumRefreshListener implements l {

  PublicNumRefreshListener(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  @Override
  public void a(e refreshView) {
    // The result of h() becomes the loadPublicNums flag unchanged.
    if (refreshView.h()) {
      activity.loadPublicNums(true);
    } else {
      activity.loadPublicNums(false);
    }
  }

  final ActivitySchoolPublicNum activity;
}
