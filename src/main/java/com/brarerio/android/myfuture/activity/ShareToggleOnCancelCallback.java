/*
 * Cancel action of the dialog that confirms switching from type 2 with content to type 1. It does
 * nothing, so the content stays.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class ShareToggleOnCancelCallback implements ActionCallback {

    final ShareCreateToggleClickListener owner;

    ShareToggleOnCancelCallback(ShareCreateToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
