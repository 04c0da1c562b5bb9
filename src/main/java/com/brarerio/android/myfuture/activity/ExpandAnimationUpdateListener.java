/*
 * Update listener for an animator that moves the teacher page's pager toward targetHeight, using
 * the same throttled layout as the collapse listener. On the final frame it sets the bottom_up1
 * icon. It then puts the signed-in user's name in the title bar, or an empty title if there is no
 * name.
 */
package com.brarerio.android.myfuture.activity;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.UserService;

/***
 * 展开动画更新监听器
 */
class ExpandAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityJobSpaceTeacher teacher;
    private final int targetHeight;
    private final int baseTop;
    private final int totalHeight;

    ExpandAnimationUpdateListener(ActivityJobSpaceTeacher teacher, int targetHeight, int baseTop, int totalHeight) {
        this.teacher = teacher;
        this.targetHeight = targetHeight;
        this.baseTop = baseTop;
        this.totalHeight = totalHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        long time = System.currentTimeMillis();
        int value = (Integer) va.getAnimatedValue();

        // Uses the same 100 ms throttle as the collapse listener, through the shared
        // animStartTime. The targetHeight test forces the last frame through even inside the
        // window.
        if (time - teacher.animStartTime > 100L || value == targetHeight) {
            teacher.animStartTime = time;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) teacher.pager.getX();
            // The bottom edge stays fixed. For example, baseTop 0, totalHeight 600 and value 450
            // give topMargin 150 with height 450.
            params.topMargin = baseTop + (totalHeight - value);
            params.height = value;
            teacher.pager.setLayoutParams(params);
            teacher.pager.requestLayout();
        }

        if (value == targetHeight) {//更新标题和图标的状态
            teacher.animating = true;
            teacher.animator = null;

            teacher.pageImage.setImageResource(R.drawable.bottom_up1);
            User user = UserService.getInstance().getUser();
            String name = "";

            // A null or empty name becomes the empty string, so setTitle2 never gets null from
            // here.
            if (user.name != null && !user.name.isEmpty()) {
                name = user.name;
            }

            teacher.titleBar.setTitle2(name);
        }
    }
}
