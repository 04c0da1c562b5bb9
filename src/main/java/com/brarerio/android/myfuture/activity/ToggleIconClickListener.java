/*
 * Click handler that flips the activity's showTitle flag and switches the icon to match, circle_on
 * when true and circle_off when false; SendMailClickListener reads this flag when type is 2.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;

class ToggleIconClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;
    private final ImageView icon;

    ToggleIconClickListener(ActivityDetailBase activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // There is no finishing check here, so the flag and the icon change on any click.
        if (activity.showTitle) {
            icon.setImageResource(R.drawable.circle_off);
            activity.showTitle = false;
        } else {
            icon.setImageResource(R.drawable.circle_on);
            activity.showTitle = true;
        }
    }
}
