// Replacement for the com.widget.picker date-and-time dialog: hands "yyyy-MM-dd" and "yyyy-MM-dd HH:mm" to the app's DatePickerStringListener.
package com.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.brarerio.android.myfuture.util.DatePickerStringListener;

import java.util.Locale;

public class DateStringPickDialog extends Dialog {
    final DatePicker datePicker;
    final TimePicker timePicker;
    DatePickerStringListener listener;

    /** Without the time control the time is midnight. */
    public DateStringPickDialog(Context context, boolean showTimeControl) {
        super(context);
        setTitle("请选择时间");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        root.addView(datePicker);
        if (showTimeControl) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        } else {
            timePicker = null;
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new DateStringOkListener(this));
        root.addView(ok);
        setContentView(root);
    }

    public void setDatePickerStringListener(DatePickerStringListener stringListener) {
        listener = stringListener;
    }

    void confirm() {
        datePicker.clearFocus();
        String day = String.format(Locale.US, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        int hour = 0, minute = 0;
        if (timePicker != null) {
            timePicker.clearFocus();
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }
        String time = day + String.format(Locale.US, " %02d:%02d", hour, minute);
        if (listener != null) {
            listener.onDateSelected(datePicker, day, time);
        }
        dismiss();
    }
}
