/*
 * Caches the views of one school-notice row so SchoolNoticeAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {

  NoticeViewHolder(ActivitySchoolNotice a) {
    activity = a;
  }
  
  TextView nickView;
  TextView contentView;
  TextView departmentView;
  TextView dateView;
  TextView replyView;
  TextView readView;
  ImageView avatarView;
  ImageView statusIcon;

  final ActivitySchoolNotice activity;
}
