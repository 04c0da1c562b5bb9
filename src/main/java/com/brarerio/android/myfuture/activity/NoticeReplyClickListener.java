/*
 * Opens ActivityLeaveWorld for the notice at the captured position, passing its lid as the "sid"
 * extra and its nick as "nick".
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class NoticeReplyClickListener implements View.OnClickListener {

  NoticeReplyClickListener(SchoolNoticeAdapter a, int pos) {
    adapter = a;
    position = pos;
  }
  
  @Override
  public void onClick(View arg0) {
    Intent intent = new Intent(adapter.activity, ActivityLeaveWorld.class);
    // The position is looked up at tap time, so the notices list must still contain that index.
    intent.putExtra("sid", adapter.activity.notices.get(position).lid);
    intent.putExtra("nick", adapter.activity.notices.get(position).nick);
    adapter.activity.startActivity(intent);
  }

  final SchoolNoticeAdapter adapter;
  private final int position;
}
