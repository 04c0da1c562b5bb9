/*
 * Confirm action of the dialog shown when leaving type 2 with content. It sets type 0, empties the
 * image slots, then resets the screen state.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Share2ToggleOffConfirmCallback implements ActionCallback {

    final ShareCreateToggle2ClickListener owner;

    Share2ToggleOffConfirmCallback(ShareCreateToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 0;
        owner.activity.clearImageSlots();
        owner.activity.resetState();
    }
}
