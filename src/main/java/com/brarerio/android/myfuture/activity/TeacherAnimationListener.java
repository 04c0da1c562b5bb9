/*
 * Animation listener for the teacher screen that acts only on end, calling updateTheme(true).
 * Start and repeat are left empty.
 */
package com.brarerio.android.myfuture.activity;

import android.view.animation.Animation;

/***
 * 动画监听器
 */
class TeacherAnimationListener implements Animation.AnimationListener {
    final ActivityJobSpaceTeacher teacher;

    TeacherAnimationListener(ActivityJobSpaceTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        teacher.updateTheme(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
