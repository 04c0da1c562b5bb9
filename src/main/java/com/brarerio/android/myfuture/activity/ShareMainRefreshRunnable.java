/*
 * Reloads the user's data into the main share activity and then redraws it; loadUserInfo runs
 * first so refreshView sees the new values.
 */
package com.brarerio.android.myfuture.activity;

class ShareMainRefreshRunnable implements Runnable  {
    final ShareMainServiceCallback callback;

    ShareMainRefreshRunnable(ShareMainServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.main.loadUserInfo();
        callback.main.refreshView();        
    }
}
