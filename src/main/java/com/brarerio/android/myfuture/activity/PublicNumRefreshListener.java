/*
 * Routes pull-to-refresh gestures on the public-number list to
 * ActivitySchoolPublicNum.loadPublicNums, passing false for any mode other than a pull from the
 * start.
 */
package com.brarerio.android.myfuture.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PublicNumRefreshListener implements PullToRefreshBase.OnRefreshListener {

  PublicNumRefreshListener(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    // Pulled from the start (down) becomes the loadPublicNums flag unchanged.
    if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
      activity.loadPublicNums(true);
    } else {
      activity.loadPublicNums(false);
    }
  }

  final ActivitySchoolPublicNum activity;
}
