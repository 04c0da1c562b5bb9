/*
 * Click handler that finishes its ActivityWebview at once, without checking whether it is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class CloseWebClickListener implements android.view.View.OnClickListener {

   final ActivityWebview activity;
   
   CloseWebClickListener(ActivityWebview activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }

}
