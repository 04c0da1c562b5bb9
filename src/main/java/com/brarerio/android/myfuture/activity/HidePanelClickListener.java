/*
 * Click handler that shows the opinion panel by scaling it from zero to full size, only when
 * opinionClose is visible and no panel animation is running; ShowAnimationListener completes the
 * switch.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Animation;

class HidePanelClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    HidePanelClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing() && !activity.sharing) {
            if (activity.opinionClose.getVisibility() != View.INVISIBLE) {
                // The animation is built once and cached on the activity, so its x pivot keeps the
                // left edge of opinionClose as measured on the first click; the y pivot is the top
                // of the panel.
                if (activity.zoomOutAnim == null) {
                    activity.zoomOutAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.ABSOLUTE, (float) activity.opinionClose.getLeft(), Animation.RELATIVE_TO_SELF, 0.0F);
                    activity.zoomOutAnim.setDuration(500L);
                    activity.zoomOutAnim.setAnimationListener(new ShowAnimationListener(this));
                }

                activity.opinionLayout.startAnimation(activity.zoomOutAnim);
                // Further panel clicks are blocked until the animation ends.
                activity.sharing = true;
            }
        }
    }
}
