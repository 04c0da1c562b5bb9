/*
 * Click handler that finishes its ActivityVG, skipping the call when the activity is already
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class FinishClickListener3 implements android.view.View.OnClickListener {
   
   final ActivityVG activity;
   
   FinishClickListener3(ActivityVG activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!this.activity.isFinishing()) {
         this.activity.finish();
      }
   }

}
