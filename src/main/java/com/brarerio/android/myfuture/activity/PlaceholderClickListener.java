/*
 * Click listener for the job-space screen whose onClick is empty, so a click does nothing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 占位点击事件处理器
 */
class PlaceholderClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    PlaceholderClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
