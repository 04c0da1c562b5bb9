/*
 * Applies a successful follow or unfollow on the UI thread: it flips the row's checked state,
 * persists the selection, swaps the tapped icon and refreshes the list.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.util.DialogUtil;

class FollowSuccessTask implements Runnable {

  FollowSuccessTask(FollowCallback c, int pos, View v) {
    callback = c;
    position = pos;
    view = v;
  }
  
  @Override
  public void run() {
    // 成功后更新列表
    boolean checked = callback.clickListener.adapter.activity.checkedStates.get(position);
    // The state is toggled rather than set, so it must not have changed while the request was in
    // flight.
    callback.clickListener.adapter.activity.checkedStates.set(position, !checked);
    callback.clickListener.adapter.activity.saveSelectedCommunities();
    ((ImageView)view).setImageResource(callback.clickListener.adapter.pendingIcon);
    callback.clickListener.adapter.activity.adapter.notifyDataSetChanged();
    DialogUtil.dismissProgressDialog();
  }

  final FollowCallback callback;
  private final int position;
  private final View view;
}
