package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Switches ActivityJBCreateShareTeacher to share type 1, or back to 0,
 * asking for confirmation first when entered content would be lost.
 */
class TeacherShareToggleClickListener implements View.OnClickListener {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareToggleClickListener(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    /**
     * Uses the same state rules as ShareCreateToggleClickListener, so a change to one should be
     * matched in the other.
     */
    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) return;

        // Type 0, or type 2 with no content: switch to type 1 directly
        if (activity.shareType == 0 || (activity.shareType == 2 && !activity.isReady())) {
            activity.shareType = 1;
            // Drops any image slots left from type 2, then takes a URL from the clipboard.
            activity.clearItems();
            activity.resetState();
            activity.loadClipboardLink();
            return;
        }

        // Type 2 with content: switch to type 1 after confirmation
        if (activity.shareType == 2 && activity.isReady()) {
            // The dialog returns at once. The switch runs only in TeacherToggleOnConfirmCallback,
            // and cancelling keeps type 2.
            DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getPromptMessage(), true, true, null, null,
                    new TeacherToggleOnConfirmCallback(this), new TeacherToggleOnCancelCallback(this));
            return;
        }

        // Type 1: back to type 0, confirming first if a link was entered
        if (activity.shareType == 1) {
            if (activity.hasValidLink()) {
                DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getPromptMessage(), true, true, null, null,
                        new TeacherToggleOffConfirmCallback(this), new TeacherToggleOffCancelCallback(this));
            } else {
                // No link was entered, so type 1 is left without asking.
                activity.shareType = 0;
                activity.resetState();
            }
        }
    }
}
