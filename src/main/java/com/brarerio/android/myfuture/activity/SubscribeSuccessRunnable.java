package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Completes a successful toggle: it closes the dialog, flips the row's flag, rebuilds the user's
 * unsubscribed list and sets the adapter's iconRes on the row icon.
 */
class SubscribeSuccessRunnable implements Runnable {
   final SubscribeCallback callback;

   SubscribeSuccessRunnable(SubscribeCallback callback, int position,
         boolean isSubscribed, ImageView view) {
      this.callback = callback;
      this.position = position;
      this.isSubscribed = isSubscribed;
      this.view = view;
   }

   private final int position;

   private final boolean isSubscribed;

   private final ImageView view;

   @Override
   public void run() {
      DialogUtil.dismissProgressDialog();

      // The flag must change before saveUnsubscribed, which reads pageItems; turning off row 2
      // adds that row's sectorid to the list.
      this.callback.adapter.activity.pageItems.set(this.position,
            !this.isSubscribed);

      this.callback.adapter.saveUnsubscribed();

      this.view.setImageResource(this.callback.adapter.iconRes);
   }
}
