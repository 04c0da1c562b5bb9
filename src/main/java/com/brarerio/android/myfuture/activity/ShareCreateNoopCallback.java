/*
 * Action callback whose onResult ignores its data and changes nothing in the activity it holds.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class ShareCreateNoopCallback implements ActionCallback {

    final ActivityJBCreateShare activity;

    ShareCreateNoopCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
    }
}
