/*
 * Animation listener for the scale-down animation that ShowPanelClickListener builds; when the
 * animation ends, it clears the animation from opinionLayout, shows opinionClose and clears the
 * sharing flag.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final ShowPanelClickListener clickListener;

    HideAnimationListener(ShowPanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        clickListener.activity.opinionLayout.setAnimation((Animation) null);
        clickListener.activity.opinionClose.setVisibility(View.VISIBLE);
        // Clearing sharing re-enables both panel click listeners, because both ignore clicks while
        // it is true.
        clickListener.activity.sharing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
