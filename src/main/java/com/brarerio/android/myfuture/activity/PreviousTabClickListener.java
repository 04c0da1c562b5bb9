/*
 * Calls ActivityMain.startJobSpace, the same call TabPageChangeListener makes on an over-drag
 * before the first page; there is no finishing check.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 打开前一个项
 */
class PreviousTabClickListener implements View.OnClickListener {
    final ActivityMain mainActivity;

    PreviousTabClickListener(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.startJobSpace();
    }
}
