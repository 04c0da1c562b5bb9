/*
 * Receives the date picker's three chosen column indexes, left to right.
 */
package com.brarerio.android.myfuture.util;

import android.widget.DatePicker;

public interface DatePickListener{
	public void onDateSelected(DatePicker datePicker, int leftIndex, int centerIndex, int rightIndex);
}
