package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Failure path of UserLoadCallback: unless the activity is finishing, it closes the progress
 * dialog and sets the static showHint flag to true.
 */
class HideLoadingRunnable implements Runnable {
    final UserLoadCallback callback;

    HideLoadingRunnable(UserLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (!callback.activity.isFinishing()) {
            DialogUtil.dismissProgressDialog();
            ActivityDetailBase.showHint = true;
        }
    }
}
