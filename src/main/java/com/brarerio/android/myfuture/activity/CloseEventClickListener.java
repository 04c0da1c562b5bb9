/*
 * Closes ActivityMyEvent on click, ignoring taps that arrive after the activity has already
 * started finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * 关闭事件
 */
class CloseEventClickListener implements View.OnClickListener {
    final ActivityMyEvent eventActivity;

    CloseEventClickListener(ActivityMyEvent myEvent) {
        eventActivity = myEvent;
    }

    @Override
    public void onClick(View v) {
        if (this.eventActivity.isFinishing()) {
            return;
        }
        this.eventActivity.finish();
    }
}
