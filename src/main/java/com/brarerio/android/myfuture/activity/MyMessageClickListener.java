/*
 * Handles the my-messages entry by showing only a fixed toast, then dismissing the popup if
 * present. No screen is opened.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

/***
 * 我的消息点击事件处理器
 */
class MyMessageClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    MyMessageClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "我的消息！", Toast.LENGTH_SHORT).show();

            if (activity.popup != null) {
                activity.popup.dismiss();
            }
        }
    }
}
