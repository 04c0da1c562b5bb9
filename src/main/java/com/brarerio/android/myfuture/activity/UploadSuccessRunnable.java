/*
 * Posted by AvatarUploadCallback after a successful upload; unless the host is finishing, it
 * closes the progress dialog and shows a short toast confirming the avatar upload.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

class UploadSuccessRunnable implements Runnable {
   final AvatarUploadCallback callback;

   UploadSuccessRunnable(AvatarUploadCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      if(!this.callback.owner.host.isFinishing()) {
         DialogUtil.dismissProgressDialog();
         Toast.makeText(this.callback.owner.host, "头像上传成功！",
               Toast.LENGTH_SHORT).show();
      }
   }
}
