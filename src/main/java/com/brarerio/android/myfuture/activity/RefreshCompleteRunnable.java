/*
 * Runnable that ends the pull-to-refresh animation of ActivitybbsAttention's list, so that call
 * can be posted as a task.
 */
package com.brarerio.android.myfuture.activity;

class RefreshCompleteRunnable implements Runnable {
   
   final ActivitybbsAttention activity;
   
   RefreshCompleteRunnable(ActivitybbsAttention activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.listView.onRefreshComplete();
   }

}
