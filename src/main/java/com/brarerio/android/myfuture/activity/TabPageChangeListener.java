/*
 * Tracks main pager scrolling to turn an over-drag at either end into navigation, and reports page
 * changes to the analytics agent. A drag that starts on the last page arms pendingNext, and one on
 * the first page arms pendingPrevious. A later rest at that same end calls openSchool or
 * startJobSpace. Any scroll state other than dragging clears both flags.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

/**
 * 改变分页器项
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMain mainActivity;
    /**
     * Starts at 0 and changes only in onPageSelected; the next drag check reads it.
     */
    private int currentPage;
    private boolean pendingNext;
    private boolean pendingPrevious;

    TabPageChangeListener(ActivityMain activityMain) {
        mainActivity = activityMain;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 如果是开始拖动，此时判断是否是结尾
        if (arg0 == 1) {
            // State 1 is ViewPager's dragging state. With a one-fragment array the last-page test
            // wins, so only pendingNext is armed.
            if (this.currentPage == this.mainActivity.fragments.length - 1) {
                // 最后一页
                pendingNext = true;
            } else if (this.currentPage == 0) {
                pendingPrevious = true;
            }
        } else {
            // 取消
            pendingNext = false;
            pendingPrevious = false;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Offset and pixels both 0 mean the pager rests exactly on page arg0. For example, with 5
        // fragments, a call (4, 0, 0) while pendingNext is set calls openSchool once and disarms
        // the flag.
        if (arg1 == 0 && arg2 == 0) {
            // 已经停下了
            if (arg0 == this.mainActivity.fragments.length - 1 && pendingNext) {
                // 跳转到学校
                this.mainActivity.openSchool();
                pendingNext = false;
            } else if (arg0 == 0 && pendingPrevious) {
                this.mainActivity.startJobSpace();
                pendingPrevious = false;
            }
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // An empty slot means the fragment was never created, so tabs and currentPage are left
        // unchanged.
        if (this.mainActivity.fragments[arg0] == null) {
            return;
        }

        if (this.mainActivity.tabs != null) {
            this.mainActivity.tabs.setCurSelected(arg0);
        }
        this.currentPage = arg0;

        // onPageEnd and onPageStart are both sent with currentPageName() as it reads after the tab
        // selection update.
        if (this.mainActivity.fragments[this.mainActivity.tabs.getCurSelected()] != null) {
            MobclickAgent.onPageEnd(this.mainActivity.currentPageName());
        }
        MobclickAgent.onPageStart(this.mainActivity.currentPageName());
    }

}
