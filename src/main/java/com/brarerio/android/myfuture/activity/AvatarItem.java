/*
 * Form field that shows the current user's avatar and lets a tap replace it. bind wires the views,
 * creates the ImageCaptureHelper once, draws the image and attaches AvatarClickListener2. The
 * chosen picture then flows through PickedImageCallback to UserService, whose result comes back to
 * uploadCallback. useFirstPicture selects which of the user's two picture URLs is shown and which
 * upload is requested.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;

public class AvatarItem extends FormField {

   ImageCaptureHelper imagePicker;

   ImageView avatarView;

   boolean useFirstPicture;

   /**
    * Created together with the item, so every upload started from it reports to the same callback,
    * which reaches the activity through host.
    */
   ServiceCallback uploadCallback = new AvatarUploadCallback(this);

   AvatarItem(int prepose, int mainView, String title, String fieldName,
         String defaultValue, boolean useFirstPicture) {
      super(prepose, mainView, title, fieldName, defaultValue);
      this.useFirstPicture = useFirstPicture;
   }

   /**
    * 初始化头像显示
    */
   private void loadAvatar() {
      // Does nothing before bind has set avatarView or when no user is loaded; an empty or missing
      // URL falls back to a template drawable chosen by useFirstPicture.
      if(this.avatarView != null) {
         User u = UserService.getInstance().getUser();
         if(u != null) {
            String avatarUrl = null;
            if(this.useFirstPicture) {
               avatarUrl = u.nipicurl;
            } else {
               avatarUrl = u.napicurl;
            }
            if(avatarUrl != null && avatarUrl.length() != 0) {
               ImageLoader.getInstance().displayImage(avatarUrl, this.avatarView,
                     MyApplication.getInstance().thumbOptions);
            } else if(this.useFirstPicture) {
               this.avatarView.setImageResource(R.drawable.image_template_logo);
            } else {
               this.avatarView.setImageResource(R.drawable.image_template_photo);
            }
         }
      }
   }

   /**
    * @return imagePicker
    */
   public ImageCaptureHelper getImagePicker() {
      return imagePicker;
   }

   @Override
   public void bind(View ancestor, BaseActivity activity) {
      // super.bind is not called; host, view and the avatar ImageView, found through valueViewId,
      // are set here directly.
      this.host = activity;
      this.view = ancestor.findViewById(this.viewId);
      this.avatarView = (ImageView) ancestor
            .findViewById(this.valueViewId);

      // Kept across rebinds, so only the first bind creates a picker.
      if(this.imagePicker == null) {
         // 初始化imagePicker
         this.imagePicker = new ImageCaptureHelper(this.host, true,
               640, 640, 1, 1);
      }

      // 头像显示
      this.loadAvatar();

      // 头像更换点击事件
      AvatarClickListener2 listener = new AvatarClickListener2(this,
            activity);
      // 为组件加上点击事件
      this.view.setOnClickListener(listener);
   }

}
