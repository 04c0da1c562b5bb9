/*
 * Reports the outcome of publishing a share back to the main share activity, moving each outcome
 * onto the UI thread with runOnUiThread; the failure object is not passed on.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class SharePublishCallback implements ServiceCallback  {
    final ActivityTeacherShareMain main;

    SharePublishCallback(ActivityTeacherShareMain main) {
        this.main = main;
    }

    @Override
    public void onServiceExecuteFailed(Object obj) {
        main.runOnUiThread(new SharePublishFailRunnable(this));
    }

    @Override
    public void onServiceExecuteSuccess(Object obj) {
        main.runOnUiThread(new SharePublishSuccessRunnable(this));
    }
}
