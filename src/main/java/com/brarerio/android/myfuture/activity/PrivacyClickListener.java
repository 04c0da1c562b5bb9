/*
 * Opens ActivityPrivace from the job-space screen, then dismisses the popup if it exists. The
 * click is ignored while the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

/***
 * 隐私设置点击事件处理器
 */
class PrivacyClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    PrivacyClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, ActivityPrivace.class);
            activity.startActivity(intent);

            if (activity.popup != null) {
                activity.popup.dismiss();
            }
        }
    }
}
