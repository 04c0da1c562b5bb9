/*
 * Forwards PopupWindow dismiss events, such as those from outside touches, into
 * DropdownPopup.dismiss() so its callback and timestamp run.
 */
package com.brarerio.android.myfuture.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DropdownPopup popup;

    PopupDismissListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        this.popup.dismiss();
    }
}
