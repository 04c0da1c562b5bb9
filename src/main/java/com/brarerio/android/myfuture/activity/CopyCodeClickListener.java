/*
 * Copies the job-space activity's loginName to the clipboard on click, and shows a toast only when
 * copyToClipboard reports success.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.myfuture.util.DialogUtil;

/***
 * 复制VG码点击事件处理器
 */
class CopyCodeClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    CopyCodeClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty loginName is skipped silently.
        if (activity.loginName != null && !activity.loginName.isEmpty()) {
            if (DialogUtil.copyToClipboard(activity, activity.loginName)) {
                Toast.makeText(activity, "VG码已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
