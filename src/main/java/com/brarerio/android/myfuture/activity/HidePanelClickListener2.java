/*
 * Dismisses the job-space activity's popup on click. It skips this when the activity is finishing
 * or no popup exists.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 弹出面板点击事件处理器
 */
class HidePanelClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    HidePanelClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing() && activity.popup != null) {
            activity.popup.dismiss();
        }
    }
}
