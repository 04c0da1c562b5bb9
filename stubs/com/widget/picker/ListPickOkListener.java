// Part of the com.widget.picker list dialog replacement: the confirm button.
package com.widget.picker;

import android.content.DialogInterface;
import android.view.View;

class ListPickOkListener implements View.OnClickListener {
    final ListPickDialog dialog;

    ListPickOkListener(ListPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
    }
}
