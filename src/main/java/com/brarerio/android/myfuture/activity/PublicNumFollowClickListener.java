/*
 * Sends a follow or unfollow request for one public number. The row's current checked state
 * decides the requested status and the icon to show afterwards, and both are stored on the
 * adapter. The listener then shows a progress dialog, and a FollowCallback carries the tapped view
 * and position to the result tasks.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.SchoolPublicNumBean;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;

/* 关注或取消关注一个公共号 */
class PublicNumFollowClickListener implements View.OnClickListener {

  PublicNumFollowClickListener(PublicNumAdapter a, int pos, SchoolPublicNumBean b) {
    adapter = a;
    position = pos;
    bean = b;
  }
  
  @Override
  public void onClick(View arg0) {
    // A checked row requests "01" and will show the plus icon, and an unchecked row requests "00"
    // and will show the coordinate icon.
    boolean checked = adapter.activity.checkedStates.get(position);
    if (checked) {
      adapter.pendingIcon = R.drawable.plus;
      adapter.pendingStatus = "01";
    } else {
      adapter.pendingIcon = R.drawable.coordinate;
      adapter.pendingStatus = "00";
    }
    DialogUtil.showProgressDialog((Context) adapter.activity, "请稍等");
    ServiceCallback callback = new FollowCallback(this, position, arg0);
    UserService.getInstance().resetPassword(UserService.getInstance().getUser().uid + "",
        "04", bean.uid, adapter.pendingStatus, callback);
  }

  final PublicNumAdapter adapter;
  private final int position;
  private final SchoolPublicNumBean bean;
}
