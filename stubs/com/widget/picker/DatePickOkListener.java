// Part of the com.widget.picker replacement: the OK button of DatePickDialog.
package com.widget.picker;

import android.view.View;

class DatePickOkListener implements View.OnClickListener {
    final DatePickDialog dialog;

    DatePickOkListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirm();
    }
}
