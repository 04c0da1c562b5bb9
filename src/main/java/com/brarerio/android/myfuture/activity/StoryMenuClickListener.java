package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * The action button of ActivitySchool while the exchange page is shown.
 */
class StoryMenuClickListener implements View.OnClickListener {

    final ActivitySchool activity;

    StoryMenuClickListener(ActivitySchool activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.toggleStoryMenu();
        }
    }

}
