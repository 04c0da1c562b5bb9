/*
 * Cancel action of the dialog that confirms leaving share type 2 for type 0. It does nothing, so
 * the type stays 2.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Share2ToggleOffCancelCallback implements ActionCallback {

    final ShareCreateToggle2ClickListener owner;

    Share2ToggleOffCancelCallback(ShareCreateToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
