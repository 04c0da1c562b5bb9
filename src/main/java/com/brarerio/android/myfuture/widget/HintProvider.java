/*
 * Supplies the count that Tabs.refreshBadges() shows on its badge.
 */
package com.brarerio.android.myfuture.widget;

public interface HintProvider {
    int getHintCount();
}
