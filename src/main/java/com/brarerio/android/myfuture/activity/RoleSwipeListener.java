/*
 * Gesture listener that flips the login activity's phoneMode on a mostly horizontal fling and then
 * calls updateModeUi. The enabled flag, fixed at construction, can turn this off.
 */
package com.brarerio.android.myfuture.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滑动切换角色
 */
class RoleSwipeListener extends GestureDetector.SimpleOnGestureListener {
    final ActivityLoginNew loginActivity;
    boolean enabled;

    RoleSwipeListener(ActivityLoginNew activityLoginNew, boolean enabled) {
        super();
        loginActivity = activityLoginNew;
        this.enabled = enabled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // 必须要返回true，否则无法识别后续的事件
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // When disabled, it returns false so the fling stays unhandled.
        if (!enabled) return false;
        // The difference is cast to int before abs, so fractions are dropped. For example, x going
        // from 100 to 30.5 gives -69.5, then -69, then 69, which exceeds 60; a fling in either
        // direction counts.
        int xDistance = Math.abs((int) (e2.getX() - e1.getX()));

        if (xDistance > 60) {
            // The fling must also be faster sideways than vertically. For example, velocityX -800
            // with velocityY 300 toggles the mode, but a steep diagonal does not, however far it
            // travels in x.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                // 表示切换角色
                this.loginActivity.phoneMode = !this.loginActivity.phoneMode;
                this.loginActivity.updateModeUi();
                return true;
            }
        }

        return false;
    }
}
