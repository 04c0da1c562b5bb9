/*
 * On click it only queries the job-space activity's isFinishing() and discards the result, so no
 * state changes.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 关闭检查点击事件处理器
 */
class FinishCheckClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    FinishCheckClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isFinishing();
    }
}
