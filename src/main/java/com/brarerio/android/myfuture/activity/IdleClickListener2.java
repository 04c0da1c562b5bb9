/*
 * Click handler bound to an ActivityVG whose body only checks whether the activity is finishing
 * and changes nothing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class IdleClickListener2 implements android.view.View.OnClickListener {
   
   final ActivityVG activity;
   
   IdleClickListener2(ActivityVG activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!this.activity.isFinishing()) {
      }

   }

}
