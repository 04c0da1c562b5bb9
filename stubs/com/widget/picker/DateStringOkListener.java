// Part of the com.widget.picker replacement: the OK button of DateStringPickDialog.
package com.widget.picker;

import android.view.View;

class DateStringOkListener implements View.OnClickListener {
    final DateStringPickDialog dialog;

    DateStringOkListener(DateStringPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirm();
    }
}
