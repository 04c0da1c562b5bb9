/*
 * Lets a DropdownPopup owner fill the content, veto closing and hear of closes.
 */
package com.brarerio.android.myfuture.widget;

import android.view.View;

public interface PopupCallback {
    boolean canDismiss();

    void onDismissed();

    void onPop(View view);
}
