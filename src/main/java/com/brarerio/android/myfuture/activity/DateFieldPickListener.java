/*
 * Formats a picked date for the owning DateFormField, shows it, and saves it to the server under
 * the field's name while a progress dialog is up. Mode 0 keeps only the year. Mode 1 gives
 * "yyyy-MM", so year 1990 with month 7 becomes "1990-07". Any other mode saves an empty string.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.DatePicker;

import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DatePickListener;
import com.brarerio.android.myfuture.util.DialogUtil;

class DateFieldPickListener implements DatePickListener {
	final DateFormField owner;
	
	DateFieldPickListener(DateFormField owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDateSelected(DatePicker dp, int year, int month, int day) {
		String date2 = "";
		if(owner.mode == 0) {
			date2 += year;
		} else if(owner.mode == 1) {
			String mText = "";
			if(month < 10)
				mText = "0" + month;
			else
				mText = "" + month;
			
			date2 += year + "-" + mText;
		}
		
		owner.setValue(date2);
		
		DialogUtil.showProgressDialog(owner.host, "保存中...");
		UserService.getInstance().register(owner.fieldName, date2, owner.saveCallback);
	}
}
