/*
 * Finishes ActivityRegNew when its close control is clicked, and does nothing if the activity is
 * already finishing, so finish is not requested twice.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 注册界面的点击事件监听器 - 关闭按钮
 *
 */
class RegNewCloseClickListener implements OnClickListener {
    final ActivityRegNew activity;

    RegNewCloseClickListener(ActivityRegNew activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.isFinishing()){
            return;
        }
        activity.finish();
    }
}
