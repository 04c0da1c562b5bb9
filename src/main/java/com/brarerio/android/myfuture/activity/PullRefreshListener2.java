package com.brarerio.android.myfuture.activity;

/**
 * The pull-to-refresh library's callback. Forwards the isPullDown flag from the refresh view to
 * loadData.
 */
class PullRefreshListener2 implements com.handmark.pulltorefresh.library.l {
   
   final ActivitybbsAttention activity;
   
   PullRefreshListener2(ActivitybbsAttention activity) {
      this.activity = activity;
   }

   @Override
   public void a(com.handmark.pulltorefresh.library.e refreshView) {
      boolean isPullDown = refreshView.h();
      activity.loadData(isPullDown);
   }
}
