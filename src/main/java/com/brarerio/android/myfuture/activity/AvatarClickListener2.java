/*
 * Click handler for an AvatarItem that sets pendingCode to 1 and asks the item's imagePicker for
 * an image, passing the result to PickedImageCallback; imagePicker exists only after
 * AvatarItem.bind.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class AvatarClickListener2 implements android.view.View.OnClickListener {
   final AvatarItem owner;
   private final BaseActivity activity;

   AvatarClickListener2(AvatarItem owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(!activity.isFinishing()) {
         activity.pendingCode = 1;
         this.owner.imagePicker
               .requestImage(new PickedImageCallback(this, activity));
      }
   }
}
