/*
 * Click handler that lets enterprise users and normal users toggle showBack, with the icon
 * switching between ic_checkbox_on and ic_icon, when the activity has an HR email; for other users
 * the icon is set to ic_icon.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

class ToggleSubscribeClickListener implements View.OnClickListener {
    final ActivityDetailBase activity;
    private final ImageView icon;

    ToggleSubscribeClickListener(ActivityDetailBase activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (UserService.getInstance().isEnterprise() || UserService.getInstance().isNormalUser()) {
            // When hrEmail is empty, the icon is reset and made unclickable, so later taps no
            // longer reach this listener.
            if (!activity.hrEmail.isEmpty()) {

                if (activity.showBack) {
                    icon.setImageResource(R.drawable.ic_icon);
                    activity.showBack = false;
                } else {
                    icon.setImageResource(R.drawable.ic_checkbox_on);
                    activity.showBack = true;
                }
            } else {
                icon.setImageResource(R.drawable.ic_icon);
                icon.setClickable(false);
            }
        } else {
            // showBack is left unchanged for these users.
            icon.setImageResource(R.drawable.ic_icon);
        }
    }
}
