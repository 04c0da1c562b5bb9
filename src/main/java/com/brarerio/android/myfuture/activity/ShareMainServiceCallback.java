/*
 * Receives the outcome of the main share screen's service call and moves it onto the UI thread
 * with runOnUiThread: a failure shows a toast with the error, and a success reloads and redraws
 * the screen.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class ShareMainServiceCallback implements ServiceCallback       {
    final ActivityTeacherShareMain main;

    ShareMainServiceCallback(ActivityTeacherShareMain main) {
        this.main = main;
    }

    @Override
    public void onServiceExecuteFailed(Object obj) {
        main.runOnUiThread(new ShareMainFailToastRunnable(this, obj));
    }

    @Override
    public void onServiceExecuteSuccess(Object obj) {
        main.runOnUiThread(new ShareMainRefreshRunnable(this));
    }
}
