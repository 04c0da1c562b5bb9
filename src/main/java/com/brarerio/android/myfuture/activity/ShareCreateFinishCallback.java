/*
 * Action callback that closes ActivityJBCreateShare by calling finish. It ignores the data it
 * receives.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class ShareCreateFinishCallback implements ActionCallback {

    final ActivityJBCreateShare activity;

    ShareCreateFinishCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.finish();
    }
}
