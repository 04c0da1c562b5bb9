/*
 * Opens ActivityMyInfo from the job-space screen, then dismisses the popup if one exists. A
 * finishing activity starts nothing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/***
 * 我的资料点击事件处理器
 */
class MyInfoClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    MyInfoClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, ActivityMyInfo.class);
            activity.startActivity(intent);

            if (activity.popup != null) {
                activity.popup.dismiss();
            }
        }
    }
}
