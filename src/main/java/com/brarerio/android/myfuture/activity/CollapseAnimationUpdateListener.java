/*
 * Update listener for an animator that moves the teacher page's pager toward targetHeight. It
 * applies layout at most about every 100 ms, plus once on the final value. It shares
 * animStartTime, animating and animator on the teacher with the expand listener. On the final
 * frame it clears those animation fields and sets the top_up1 icon and a fixed title.
 */
package com.brarerio.android.myfuture.activity;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.brarerio.android.myfuture.R;

/***
 * 收起动画更新监听器
 */
class CollapseAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityJobSpaceTeacher teacher;
    private final int targetHeight;
    private final int baseTop;
    private final int totalHeight;

    CollapseAnimationUpdateListener(ActivityJobSpaceTeacher teacher, int targetHeight, int baseTop, int totalHeight) {
        this.teacher = teacher;
        this.targetHeight = targetHeight;
        this.baseTop = baseTop;
        this.totalHeight = totalHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        long time = System.currentTimeMillis();
        int value = (Integer) va.getAnimatedValue();

        // A frame is laid out only if more than 100 ms have passed since the last applied frame,
        // or if it is the final value. This guarantees the end height is always applied.
        if (time - teacher.animStartTime > 100L || value == targetHeight) {
            teacher.animStartTime = time;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) teacher.pager.getX();
            // The bottom edge stays at baseTop + totalHeight. For example, baseTop 100,
            // totalHeight 800 and value 300 give topMargin 600, so the bottom sits at 900.
            params.topMargin = baseTop + (totalHeight - value);
            params.height = value;
            teacher.pager.setLayoutParams(params);
            teacher.pager.requestLayout();
        }

        if (value == targetHeight) {//更新标题和图标的状态
            teacher.animating = false;
            teacher.animator = null;

            teacher.pageImage.setImageResource(R.drawable.top_up1);
            teacher.titleBar.setTitle2("教师空间");
        }
    }
}
