package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Closes the progress dialog and shows the adapter's failMessage, which holds the text chosen by
 * the latest toggleSubscription call.
 */
class SubscribeFailRunnable implements Runnable {
   final SubscribeCallback callback;

   SubscribeFailRunnable(SubscribeCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      DialogUtil.dismissProgressDialog();

      Toast.makeText(this.callback.adapter.activity,
            this.callback.adapter.failMessage, Toast.LENGTH_LONG)
            .show();
   }
}
