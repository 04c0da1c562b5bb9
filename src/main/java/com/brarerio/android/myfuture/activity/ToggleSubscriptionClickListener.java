/*
 * Row click handler that reads the row's subscribed flag at click time, so the flag reflects
 * earlier successful toggles, and passes it with the tapped icon to
 * AttentionAdapter.toggleSubscription.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

class ToggleSubscriptionClickListener implements
      android.view.View.OnClickListener {

   final AttentionAdapter adapter;

   ToggleSubscriptionClickListener(AttentionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   private final int position;

   @Override
   public void onClick(View v) {
      ImageView view = (ImageView) v;
      boolean isSubscribed = this.adapter.activity.pageItems.get(this.position);

      this.adapter.toggleSubscription(view, isSubscribed, this.position);
   }

}
