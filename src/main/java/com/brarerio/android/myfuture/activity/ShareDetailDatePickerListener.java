/*
 * Writes the date chosen in the share-detail picker back into the detail activity, reached through
 * the option click listener that created it.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.DatePicker;

import com.brarerio.android.myfuture.util.DatePickerStringListener;

class ShareDetailDatePickerListener implements DatePickerStringListener      {
    final ShareDetailOptionClickListener listener;

    ShareDetailDatePickerListener(ShareDetailOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSelected(DatePicker picker, String past, String current) {
        // Shows characters 5 to 15 of current, so current must be at least 16 characters long or
        // substring throws; startDate keeps the full string.
        listener.activity.dateText.setText(current.substring(5, 16));
        listener.activity.startDate = current;          
    }
}
