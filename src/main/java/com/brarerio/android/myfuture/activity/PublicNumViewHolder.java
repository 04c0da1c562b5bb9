/*
 * Caches the avatar, name, count and status views of one public-number row so PublicNumAdapter can
 * rebind recycled rows.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PublicNumViewHolder {

  PublicNumViewHolder(ActivitySchoolPublicNum a) {
    activity = a;
  }
  
  ImageView avatarView;
  TextView nameView;
  TextView originalCountView;
  TextView fansCountView;
  ImageView statusIcon;
  
  final ActivitySchoolPublicNum activity;
}
