/*
 * Click handler that dismisses any open popup before calling showNoticeDialog with the clicked
 * view; it is ignored while the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    ToolbarClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }

            activity.showNoticeDialog(v);
        }
    }
}
