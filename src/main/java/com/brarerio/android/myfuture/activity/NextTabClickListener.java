/*
 * Calls ActivityMain.openSchool, the same call TabPageChangeListener makes on an over-drag past
 * the last page.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 打开后一个项
 */
class NextTabClickListener implements View.OnClickListener {
    final ActivityMain mainActivity;

    NextTabClickListener(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.openSchool();
    }
}
