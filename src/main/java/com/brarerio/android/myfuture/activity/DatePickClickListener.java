/*
 * Opens the date picker when a DateFormField row is clicked. It seeds the picker with the field's
 * year and month, or month 0 in year-only mode, and sends the pick to the field's dateListener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.util.DialogUtil;

class DatePickClickListener implements View.OnClickListener {
	final DateFormField owner;
	private final BaseActivity activity;
	
	DatePickClickListener(DateFormField owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			activity.pendingCode = 8;
			DialogUtil.showDatePickerDialog(activity, null, false, 
					owner.year, owner.mode == 0 ? 0 : owner.month, 
							owner.pickerStyle, owner.dateListener);
		}
	}
}
