/*
 * Confirm action for switching from type 1 with a valid link to type 2. It sets shareType to 2 and
 * resets the state without clearing image slots.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class Share2ToggleOnConfirmCallback implements ActionCallback {

    final ShareCreateToggle2ClickListener owner;

    Share2ToggleOnConfirmCallback(ShareCreateToggle2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 2;
        owner.activity.resetState();
    }
}
