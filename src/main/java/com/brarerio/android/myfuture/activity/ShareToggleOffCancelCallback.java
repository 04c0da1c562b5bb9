/*
 * Cancel action of the dialog that confirms leaving type 1 with a link for type 0. It does
 * nothing, so type 1 stays.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class ShareToggleOffCancelCallback implements ActionCallback {

    final ShareCreateToggleClickListener owner;

    ShareToggleOffCancelCallback(ShareCreateToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
