/*
 * Cancel action of the dialog that confirms switching from type 1 with a link to type 2. It does
 * nothing, so type 1 stays.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Share2ToggleOnCancelCallback implements ActionCallback {

    final ShareCreateToggle2ClickListener owner;

    Share2ToggleOnCancelCallback(ShareCreateToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
    }
}
