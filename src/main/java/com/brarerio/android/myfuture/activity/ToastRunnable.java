/*
 * Runnable that closes the progress dialog and shows a short toast unless the activity is
 * finishing. Its field named activity is the VGServiceCallback, and that object's own activity
 * field supplies the context.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class ToastRunnable implements Runnable {
   
   final VGServiceCallback activity;
   
   ToastRunnable(VGServiceCallback activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   private final String message;

   @Override
   public void run() {
      if(!this.activity.activity.isFinishing()) {
         DialogUtil.dismissProgressDialog();
         Toast.makeText(this.activity.activity, message, Toast.LENGTH_SHORT).show();
      }
   }

}
