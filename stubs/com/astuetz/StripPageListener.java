// Part of the PagerSlidingTabStrip replacement: moves the indicator with the pager and passes events on.
package com.astuetz;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Copies each pager event into the strip's position fields, scrolls and redraws the strip, then
 * passes the event to any listener set through setOnPageChangeListener.
 */
class StripPageListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    StripPageListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < strip.tabsContainer.getChildCount()) {
            strip.currentPosition = position;
            strip.currentPositionOffset = positionOffset;
            View tab = strip.tabsContainer.getChildAt(position);
            strip.scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            strip.invalidate();
        }
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        strip.selectedPosition = position;
        strip.updateTabStyles();
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
