/*
 * Posted by AvatarUploadCallback after a failed upload; unless the host is finishing, it closes
 * the progress dialog and shows the service's failure message in a short toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class UploadFailRunnable implements Runnable {
   final AvatarUploadCallback callback;

   UploadFailRunnable(AvatarUploadCallback callback, String message) {
      this.callback = callback;
      this.message = message;
   }

   private final String message;

   @Override
   public void run() {
      if(!this.callback.owner.host.isFinishing()) {
         DialogUtil.dismissProgressDialog();
         Toast.makeText(this.callback.owner.host, this.message,
               Toast.LENGTH_SHORT).show();
      }
   }
}
