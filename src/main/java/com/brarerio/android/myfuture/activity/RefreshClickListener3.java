/*
 * Uses isRecommendEnabled as a busy flag. A click sets it and calls recommendSelf. Later clicks
 * are ignored until ErrorToastRunnable or OperationSuccessRunnable clears it.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/***
 * 推荐点击事件处理器，处理中时忽略重复点击
 */
class RefreshClickListener3 implements View.OnClickListener {
    final ActivityJobSpace activity;

    RefreshClickListener3(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing() && !activity.isRecommendEnabled) {
            // Set before the call, so a second tap during the request is rejected.
            activity.isRecommendEnabled = true;
            activity.recommendSelf();
        }
    }
}
