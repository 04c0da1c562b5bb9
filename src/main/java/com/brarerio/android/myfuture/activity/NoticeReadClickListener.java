/*
 * Handles a tap on a notice row's status icon by asking ActivitySchoolNotice to load that notice's
 * detail, passing its lid, the tapped view, the row's content TextView and the position.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.TextView;

class NoticeReadClickListener implements View.OnClickListener {

  NoticeReadClickListener(SchoolNoticeAdapter a, int pos, TextView v) {
    adapter = a;
    position = pos;
    contentView = v;
  }
  
  @Override
  public void onClick(View arg0) {
    adapter.activity.loadNoticeDetail(adapter.activity.notices.get(position).lid, arg0, contentView, position);
  }

  private final int position;
  private final TextView contentView;
  final SchoolNoticeAdapter adapter;
}
