// Replacement for the com.widget.picker date dialog: picks year, month and day and hands them to the app's DatePickListener.
package com.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.util.DatePickListener;

import java.util.Calendar;

public class DatePickDialog extends Dialog {
    final DatePicker picker;
    final TextView title;
    DatePickListener listener;

    /**
     * year 0 starts at this year; month (1-12) 0 means the caller wants the year only, and the
     * picker then starts in January. The listener has no slot for a time, so showTimeControl
     * adds none; style (the caller's picker style) has one look here.
     */
    public DatePickDialog(Context context, boolean showTimeControl, int year, int month, int style) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setText("请选择日期");
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 12);
        root.addView(title);

        picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        int startYear = year > 0 ? year : Calendar.getInstance().get(Calendar.YEAR);
        int startMonth = month > 0 ? month - 1 : 0;
        picker.init(startYear, startMonth, 1, null);
        root.addView(picker);

        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new DatePickOkListener(this));
        root.addView(ok);
        setContentView(root);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setDatePickListener(DatePickListener datePickListener) {
        listener = datePickListener;
    }

    /** The picked year, month (1-12) and day go to the listener, as the callers' listeners read them. */
    void confirm() {
        picker.clearFocus();
        if (listener != null) {
            listener.onDateSelected(picker, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        }
        dismiss();
    }
}
