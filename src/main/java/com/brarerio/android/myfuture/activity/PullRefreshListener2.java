/*
 * Pull-to-refresh listener for ActivitybbsAttention that reports the gesture direction to
 * invokeLoadData: true when the list is pulled from its start, and false for any other mode, such
 * as pulling from the end.
 */
package com.brarerio.android.myfuture.activity;

class PullRefreshListener2 implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
   
   final ActivitybbsAttention activity;
   
   PullRefreshListener2(ActivitybbsAttention activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
      boolean isPullDown = refreshView.getCurrentMode() == com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
      ActivitybbsAttention.invokeLoadData(activity, isPullDown);
   }
}
