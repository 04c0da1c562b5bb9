/*
 * Receives the picked day and time as strings, with their picker.
 */
package com.brarerio.android.myfuture.util;

import android.widget.DatePicker;

public interface DatePickerStringListener {
	public void onDateSelected(DatePicker datePicker, String day, String time);
}
