/*
 * Runnable that marks the left button as selected, using the same background and text color as
 * ShareCreateHighlightRunnable. It then shows the bottom layout instead of the image grid.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import com.brarerio.android.myfuture.R;

class ShareCreateSecondHighlightRunnable implements Runnable {

    final ActivityJBCreateShare activity;

    ShareCreateSecondHighlightRunnable(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.leftButton.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        activity.leftButton.setTextColor(
                activity.getResources().getColor(R.color.selected_button_text));
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
