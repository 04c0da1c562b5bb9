/*
 * A Runnable that ends the pull-to-refresh indicator of ActivitySchoolPublicNum's list when it
 * runs.
 */
package com.brarerio.android.myfuture.activity;

class PublicNumStopRefreshTask implements Runnable {

  PublicNumStopRefreshTask(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  @Override
  public void run() {
    activity.listView.onRefreshComplete();
  }

  final ActivitySchoolPublicNum activity;
}
