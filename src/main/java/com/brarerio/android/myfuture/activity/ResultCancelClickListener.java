/*
 * Click handler that closes ActivitybbsAttention with result code 113; the result is set before
 * finish so that the caller receives it.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ResultCancelClickListener implements android.view.View.OnClickListener {
   
   final ActivitybbsAttention activity;
   
   ResultCancelClickListener(ActivitybbsAttention activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.setResult(113);
      activity.finish();
   }

}
