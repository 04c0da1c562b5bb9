/*
 * Handles the image picked for an AvatarItem. It previews the first path from the result in the
 * avatar view and turns that path into a local File. It then starts the upload through UserService
 * with the item's useFirstPicture flag and uploadCallback.
 */
package com.brarerio.android.myfuture.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.service.UserService;

import java.io.File;
import java.util.Vector;

class PickedImageCallback implements ImageListCallback {
   final AvatarClickListener2 listener;
   private final BaseActivity activity;

   PickedImageCallback(AvatarClickListener2 listener,
         BaseActivity activity) {
      this.listener = listener;
      this.activity = activity;
   }

   @Override
   public void onUploaded(Vector result) {
      // Only the first element is read, so the result must hold at least one String path.
      String avatarPath = (String) result.get(0);

      // 选择原始图片后，首先显示到imageview中
      ImageLoader.getInstance().displayImage(
            avatarPath,
            this.listener.owner.avatarView,
            MyApplication.getInstance().thumbOptions);

      // 后台上传头像
      File avatarFile = null;
      // Content URIs are resolved through the media store's DATA column; if the cursor is null,
      // lacks the column or is empty, the user is asked to retry and no upload starts, though the
      // preview is already shown.
      if(avatarPath.startsWith("content://")) {
         Uri uri = Uri.parse(avatarPath);
         String[] projection = { MediaStore.Images.Media.DATA };
         Cursor cursor = this.activity.managedQuery(uri, projection,
               null, null, null);
         String path = null;
         if(cursor != null) {
            int i = cursor
                  .getColumnIndex(MediaStore.Images.Media.DATA);
            if(i >= 0 && cursor.moveToFirst()) {
               path = cursor.getString(i);
            }
         }
         if(path == null) {
            Toast.makeText(this.activity, "头像上传失败，请重试！",
                  Toast.LENGTH_LONG).show();
            return;
         }
         avatarFile = new File(path);
      } else if(avatarPath.startsWith("file://")) {
         avatarFile = new File(avatarPath.replaceFirst("file://", ""));
      } else {
         avatarFile = new File(avatarPath);
      }
      // 上传本地保存的头像_将图像上传到服务器进行保存
      UserService.getInstance().uploadAvatar(
            this.listener.owner.useFirstPicture, avatarFile,
            this.listener.owner.uploadCallback);
      // The toast reports only that the upload has started; its outcome arrives later through
      // AvatarUploadCallback.
      Toast.makeText(this.activity, "头像后台上传中，请稍候！",
            Toast.LENGTH_LONG).show();
   }
}
