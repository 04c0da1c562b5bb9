/*
 * Receives the avatar upload result for an AvatarItem and posts a runnable to the host activity's
 * handler that closes the progress dialog and shows a toast. On failure the result is cast to
 * String and used as the message. Neither path posts once the host is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class AvatarUploadCallback implements ServiceCallback {
   final AvatarItem owner;

   AvatarUploadCallback(AvatarItem owner) {
      this.owner = owner;
   }

   @Override
   public void onServiceExecuteFailed(Object result) {
      if(!this.owner.host.isFinishing()) {
         final String message = (String) result;
         // 先关闭进度对话框，再显示响应信息
         this.owner.host.handler.post(new UploadFailRunnable(this, message));
      }
   }

   @Override
   public void onServiceExecuteSuccess(Object result) {
      if(!this.owner.host.isFinishing()) {
         // 若头像上传成功，将upload-image-progress关闭，通知头像已上传成功
         // 先关闭进度对话框，再显示响应信息
         this.owner.host.handler.post(new UploadSuccessRunnable(this));
      }
   }
}
