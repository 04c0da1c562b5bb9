/*
 * Animation listener for the scale-up animation that HidePanelClickListener builds; when the
 * animation ends, it clears the animation, makes opinionLayout visible, hides opinionClose and
 * clears the sharing flag.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final HidePanelClickListener clickListener;

    ShowAnimationListener(HidePanelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        clickListener.activity.opinionLayout.setAnimation((Animation) null);
        clickListener.activity.opinionLayout.setVisibility(View.VISIBLE);
        // With opinionClose hidden, further HidePanelClickListener clicks do nothing until
        // HideAnimationListener makes it visible again.
        clickListener.activity.opinionClose.setVisibility(View.INVISIBLE);
        clickListener.activity.sharing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
