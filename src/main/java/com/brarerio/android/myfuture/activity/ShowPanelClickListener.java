/*
 * Click handler that hides the opinion panel with a scale-down animation, only when no panel
 * animation is running; HideAnimationListener completes the switch by showing opinionClose and
 * clearing sharing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Animation;

class ShowPanelClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;

    ShowPanelClickListener(ActivityDetailBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isFinishing() && !activity.sharing) {
            // Hides the panel only when it is showing.
            if (activity.opinionLayout.getVisibility() != View.GONE) {
                // The animation is built once and cached, so the pivot keeps the left edge of
                // opinionClose from the first click; the panel shrinks from full size to zero
                // about its top.
                if (activity.zoomInAnim == null) {
                    activity.zoomInAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.ABSOLUTE, (float) activity.opinionClose.getLeft(), Animation.RELATIVE_TO_SELF, 0.0F);
                    activity.zoomInAnim.setDuration(500L);
                    activity.zoomInAnim.setAnimationListener(new HideAnimationListener(this));
                }

                activity.opinionLayout.startAnimation(activity.zoomInAnim);
                // The panel is set to GONE right after the animation starts, not in the end
                // listener.
                activity.opinionLayout.setVisibility(View.GONE);
                // Further panel clicks are blocked until HideAnimationListener clears this flag.
                activity.sharing = true;
            }
        }
    }
}
