/*
 * Receives the index, 0 to 4, of a tab newly chosen by a click.
 */
package com.brarerio.android.myfuture.widget;

public interface TabSelectedListener {
    void onTabSelected(int idx);
}
