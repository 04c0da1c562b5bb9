/*
 * Runnable that marks the teacher screen's right button as selected, with the rounded filled
 * background and the selected text color. It then makes the image grid visible.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import com.brarerio.android.myfuture.R;

class TeacherShareHighlightRunnable implements Runnable {

    final ActivityJBCreateShareTeacher activity;

    TeacherShareHighlightRunnable(ActivityJBCreateShareTeacher activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rightButton.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        activity.rightButton.setTextColor(
                activity.getResources().getColor(R.color.selected_button_text));
        activity.imageGrid.setVisibility(View.VISIBLE);
    }
}
