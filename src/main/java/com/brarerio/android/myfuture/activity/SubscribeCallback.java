package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Carries a toggle request's row position, prior state and icon view from
 * AttentionAdapter.toggleSubscription to the outcome runnables. Both outcomes run through
 * runOnUiThread, so the progress dialog, toast and icon are changed on the UI thread.
 */
class SubscribeCallback implements ServiceCallback {
   final AttentionAdapter adapter;

   SubscribeCallback(AttentionAdapter adapter, int position,
         boolean isSubscribed, ImageView view) {
      this.adapter = adapter;
      this.position = position;
      this.isSubscribed = isSubscribed;
      this.view = view;
   }

   private final int position;

   private final boolean isSubscribed;

   private final ImageView view;

   @Override
   public void onServiceExecuteFailed(Object result) {
      // 点击订阅按钮出错
      this.adapter.activity.runOnUiThread(new SubscribeFailRunnable(this));
   }

   @Override
   public void onServiceExecuteSuccess(Object result) {
      // 订阅数据
      this.adapter.activity.runOnUiThread(new SubscribeSuccessRunnable(this,
            this.position, this.isSubscribed, this.view));
   }
}
