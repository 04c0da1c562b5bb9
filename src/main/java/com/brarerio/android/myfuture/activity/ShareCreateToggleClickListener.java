package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Switches ActivityJBCreateShare to share type 1, or back to 0,
 * asking for confirmation first when entered content would be lost.
 */
class ShareCreateToggleClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;

    ShareCreateToggleClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    /**
     * Type 0 and type 2 both move to type 1, and type 1 moves back to 0.
     */
    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }

        // Type 2 counts as empty when isContentReady is false, so there is nothing to confirm.
        if (activity.shareType == 0 || (activity.shareType == 2 && !activity.isContentReady())) {
            // Nothing to lose: switch to type 1 directly
            activity.shareType = 1;
            // Type 1 drops any image slots left from type 2, then takes a URL from the clipboard.
            activity.clearImageSlots();
            activity.resetState();
            activity.loadClipboardUrl();
            return;
        }

        // The dialog returns at once. The switch happens only in ShareToggleOnConfirmCallback, and
        // cancelling keeps type 2.
        if (activity.shareType == 2 && activity.isContentReady()) {
            // Switch to type 1 after confirmation
            DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getDiscardMessage(), true, true, null, null,
                    new ShareToggleOnConfirmCallback(this), new ShareToggleOnCancelCallback(this));
            return;
        }

        if (activity.shareType == 1) {
            // Back to type 0, confirming first if a link was entered
            if (activity.hasValidLink()) {
                DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getDiscardMessage(), true, true, null, null,
                        new ShareToggleOffConfirmCallback(this), new ShareToggleOffCancelCallback(this));
            } else {
                activity.shareType = 0;
                activity.resetState();
            }
        }
    }
}
