/*
 * Confirm action for leaving type 1 with a link. It sets share type 0 and resets the state,
 * leaving the image slots untouched.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.ActionCallback;

class ShareToggleOffConfirmCallback implements ActionCallback {

    final ShareCreateToggleClickListener owner;

    ShareToggleOffConfirmCallback(ShareCreateToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        owner.activity.shareType = 0;
        owner.activity.resetState();
    }
}
