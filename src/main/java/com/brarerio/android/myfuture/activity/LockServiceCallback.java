/*
 * Handles the result of a verification-code request for ActivityLock. Both outcomes dismiss the
 * progress dialog and post a toast to the activity's handler: on failure with the service's
 * message, on success with a fixed "code sent" text. Nothing happens once the activity is
 * finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * 发送验证码的回调处理
 */
class LockServiceCallback implements ServiceCallback {
    final ActivityLock lockActivity;

    LockServiceCallback(ActivityLock lockActivity) {
        this.lockActivity = lockActivity;
    }

    @Override
    public void onServiceExecuteFailed(Object result) {
        if (this.lockActivity.isFinishing()) {
            return;
        }
        DialogUtil.dismissProgressDialog();
        // The failure result is cast to String, so the service must report a String message here
        // or the cast throws.
        String message = (String) result;
        this.lockActivity.handler.post(new ToastMessageRunnable2(this, message));
    }

    @Override
    public void onServiceExecuteSuccess(Object result) {
        if (this.lockActivity.isFinishing()) {
            return;
        }
        DialogUtil.dismissProgressDialog();
        this.lockActivity.handler.post(new CodeSentToastRunnable(this));
    }
}
