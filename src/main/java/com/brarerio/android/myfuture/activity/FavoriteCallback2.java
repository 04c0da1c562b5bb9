/*
 * Routes the result of a favorite request to the job-space activity's handler. A failure posts
 * FavoriteErrorRunnable with the message. A success posts FavoriteSuccessRunnable2. Nothing is
 * posted once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/***
 * 收藏回调处理器
 */
class FavoriteCallback2 implements ServiceCallback {
    final ActivityJobSpace activity;

    FavoriteCallback2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceExecuteFailed(Object data) {
        if (!activity.isFinishing()) {
            // The failure payload must be a String, because it is cast directly.
            String msg = (String) data;
            activity.handler.post(new FavoriteErrorRunnable(FavoriteCallback2.this, msg));
        }
    }

    @Override
    public void onServiceExecuteSuccess(Object data) {
        if (!activity.isFinishing()) {
            activity.handler.post(new FavoriteSuccessRunnable2(FavoriteCallback2.this));
        }
    }
}
