package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

/**
 * Switches ActivityJBCreateShareTeacher to share type 2, or back to 0,
 * asking for confirmation first when entered content would be lost.
 */
class TeacherShareToggle2ClickListener implements View.OnClickListener {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareToggle2ClickListener(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    /**
     * Mirror of TeacherShareToggleClickListener for type 2. hasValidLink guards leaving type 1,
     * and isContentReady guards leaving type 2.
     */
    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) return;

        // Type 0, or type 1 without a link: switch to type 2 directly
        if (activity.shareType == 0 || (activity.shareType == 1 && !activity.hasValidLink())) {
            activity.shareType = 2;
            // Image slots are cleared only when leaving type 2, not when entering it.
            activity.resetState();
            return;
        }

        // Type 1 with a link: switch to type 2 after confirmation
        if (activity.shareType == 1 && activity.hasValidLink()) {
            // The switch runs only in Teacher2ToggleOnConfirmCallback; cancelling keeps type 1.
            DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getPromptMessage(), true, true, null, null,
                    new Teacher2ToggleOnConfirmCallback(this), new Teacher2ToggleOnCancelCallback(this));
            return;
        }

        // Type 2: back to type 0, confirming first if content was entered
        if (activity.shareType == 2) {
            if (activity.isReady()) {
                DialogUtil.showConfirmDialogWithButtons(activity, "", activity.getPromptMessage(), true, true, null, null,
                        new Teacher2ToggleOffConfirmCallback(this), new Teacher2ToggleOffCancelCallback(this));
            } else {
                activity.shareType = 0;
                // Leaving type 2 clears the image slots on both the direct and the confirmed path.
                activity.clearItems();
                activity.resetState();
            }
        }
    }
}
