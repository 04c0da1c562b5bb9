/*
 * Handles the recent-visitors entry by showing only a fixed toast, then dismissing the popup if
 * present. No screen is opened.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

/***
 * 最近访客点击事件处理器
 */
class RecentVisitorClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    RecentVisitorClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "最近访客！", Toast.LENGTH_SHORT).show();

            if (activity.popup != null) {
                activity.popup.dismiss();
            }
        }
    }
}
