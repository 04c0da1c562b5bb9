package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Switches ActivityJBCreateShare to share type 2, or back to 0,
 * asking for confirmation first when entered content would be lost.
 */
class ShareCreateToggle2ClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;

    ShareCreateToggle2ClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    /**
     * Mirror of ShareCreateToggleClickListener for type 2. hasValidLink guards leaving type 1, and
     * isContentReady guards leaving type 2.
     */
    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }

        // Type 1 without a valid link has nothing to lose, so no dialog is shown.
        if (activity.shareType == 0 || (activity.shareType == 1 && !activity.hasValidLink())) {
            // Nothing to lose: switch to type 2 directly
            activity.shareType = 2;
            // Image slots are cleared only when leaving type 2, not when entering it.
            activity.resetState();
            return;
        }

        // The switch happens only in Share2ToggleOnConfirmCallback; cancelling keeps type 1.
        if (activity.shareType == 1 && activity.hasValidLink()) {
            // Switch to type 2 after confirmation
            DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getDiscardMessage(), true, true, null, null,
                    new Share2ToggleOnConfirmCallback(this), new Share2ToggleOnCancelCallback(this));
            return;
        }

        if (activity.shareType == 2) {
            // Back to type 0, confirming first if content was entered
            if (activity.isContentReady()) {
                DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getDiscardMessage(), true, true, null, null,
                        new Share2ToggleOffConfirmCallback(this), new Share2ToggleOffCancelCallback(this));
            } else {
                activity.shareType = 0;
                activity.clearImageSlots();
                activity.resetState();
            }
        }
    }
}
