/*
 * Applies a successful collect request: it closes the progress dialog, flips the static collected
 * flag and the stored collect state for the activity's shareKey, then updates the collect icon and
 * shows a toast for the new state.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.util.DialogUtil;

class CollectToggleRunnable implements Runnable {
    final CollectCallback callback;

    CollectToggleRunnable(CollectCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            // The flag is static, so every ActivityDetailBase instance sees the flip, and the icon
            // and the toast text below read the value after it.
            ActivityDetailBase.collectedFlag = !ActivityDetailBase.collectedFlag;
            // The stored state the menu reads back (onPop) follows the server's.
            AppSettings.toggleCollect(this.callback.activity, this.callback.activity.shareKey);
            this.callback.activity.setIconState(this.callback.activity.collectView, ActivityDetailBase.collectedFlag);
            String hint = ActivityDetailBase.collectedFlag ? "收藏成功" : "取消收藏";
            Toast.makeText(this.callback.activity, hint, Toast.LENGTH_SHORT).show();
        }
    }
}
