/*
 * Turns a click on one of the five tab views into its index by matching the view's identity. It
 * then selects that tab and notifies the listener only when the index differs from the current
 * one, and it ignores clicks on any other view.
 */
package com.brarerio.android.myfuture.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final Tabs tabs;

    TabClickListener(Tabs tabs){
        this.tabs = tabs;
    }

    @Override
    public void onClick(View view) {
        int idx;
        if (view == this.tabs.firstTab) {
            idx = 0;
        } else if (view == this.tabs.secondTab) {
            idx = 1;
        } else if (view == this.tabs.thirdTab) {
            idx = 2;
        } else if (view == this.tabs.fourthTabContainer) {
            idx = 3;
        } else if (view == this.tabs.fifthTab) {
            idx = 4;
        } else {
            return;
        }
        if (this.tabs.curSelected != idx) {
            this.tabs.setCurSelected(idx);
            if (this.tabs.tabSelectedListener != null) {
                this.tabs.tabSelectedListener.onTabSelected(idx);
            }
        }
    }
}
