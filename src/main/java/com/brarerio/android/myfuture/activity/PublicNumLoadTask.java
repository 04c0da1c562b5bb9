/*
 * Appends one page of public numbers to ActivitySchoolPublicNum from a result map that holds a
 * "list" Vector of beans and a "max" page count. For each appended bean it appends a flag to
 * checkedStates so the flags stay aligned with items, then refreshes the adapter, ends the
 * pull-to-refresh and advances pageNo. A null list changes only maxPage and shows an error toast.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.model.SchoolPublicNumBean;
import com.brarerio.android.myfuture.service.UserService;

import java.util.HashMap;
import java.util.Vector;

class PublicNumLoadTask implements Runnable {

  PublicNumLoadTask(ActivitySchoolPublicNum a, Object result) {
    activity = a;
    this.result = result;
  }
  
  @Override
  public void run() {
    if (activity.isFinishing()) {
      return;
    }
    @SuppressWarnings("unchecked")
    HashMap<String, Object> map = (HashMap<String, Object>) result;
    Vector<SchoolPublicNumBean> vector = (Vector<SchoolPublicNumBean>)map.get("list");
    // Unboxing throws NullPointerException when the map has no "max" entry, and this happens
    // before the list is checked.
    activity.maxPage = (Integer)map.get("max");
    if (vector != null) {
      activity.items.addAll(vector);
      // 用户未认证且不是企业用户
      if (!UserService.getInstance().isVerified() && !UserService.getInstance().isEnterprise()) {
        boolean checked = false;
        for (SchoolPublicNumBean b : vector) {
          checked = true;
          activity.checkedStates.add(Boolean.valueOf(checked));
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        activity.selectAll = false;
        activity.pageNo += 1;
        // 已认证或企业用户
      } else {
        if (UserService.getInstance().getUser().selfcommunity == null) {
          UserService.getInstance().getUser().selfcommunity = new Vector<String>();
        }
        for (SchoolPublicNumBean b : vector) {
          boolean checked = false;
          // A bean is checked when its uid appears in the user's selfcommunity list, which is
          // created empty beforehand so the scan never meets null.
          for (String k : UserService.getInstance().getUser().selfcommunity) {
            if (k.equals(b.uid)) {
              checked = true;
            }
          }
          activity.checkedStates.add(Boolean.valueOf(checked));
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        activity.pageNo += 1;
      }
    } else {
      Toast.makeText(activity, "请求数据出错", Toast.LENGTH_SHORT).show();
    }
  }

  final ActivitySchoolPublicNum activity;
  private final Object result;
}
