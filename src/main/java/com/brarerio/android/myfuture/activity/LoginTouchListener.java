/*
 * Forwards every touch on its view to the login activity's gestureDetector; the returned flag
 * tells the view whether the event was consumed.
 */
package com.brarerio.android.myfuture.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {
    final ActivityLoginNew loginActivity;

    LoginTouchListener(ActivityLoginNew activityLoginNew) {
        loginActivity = activityLoginNew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.loginActivity.gestureDetector.onTouchEvent(event);
    }
}
