/*
 * Profile form field whose value is a year or a year-month. It is edited through a date picker,
 * and the picked date is saved by DateFieldPickListener, with DateSaveCallback reporting the
 * outcome. The constructor parses the initial value into year and month to seed the picker, and
 * updateView formats the text according to the field's title.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.util.DatePickListener;

public class DateFormField extends FormField {
	int year;
	/**
	 * Stays 1 when there is no value or the field is year-only.
	 */
	int month = 1;
	// 0: year only, 1: year and month ("yyyy-MM")
	int mode;
	int pickerStyle = 0;
	DatePickListener dateListener = new DateFieldPickListener(this);
	ServiceCallback saveCallback = new DateSaveCallback(this);

	DateFormField(int viewId, int valueViewId, String title,
			String fieldName, String value, int mode) {
		super(viewId, valueViewId, title, fieldName, value);

		this.mode = mode;
		if(value != null && value.length() > 0) {
			if(this.mode == 0)
				this.year = Integer.parseInt(value);
			else if(this.mode == 1) {
				// Mode 1 expects "yyyy-MM": "1990-07" gives year 1990 and month 7, and a parsed
				// month of 0 falls back to 1.
				this.year = Integer.parseInt(value.substring(0, 4));
				this.month = Integer.parseInt(value.substring(5, value.length()));

				if(this.month == 0)
					this.month = 1;
			}
		}
	}

	@Override
	public void bind(View page, BaseActivity act) {
		super.bind(page, act);

		DatePickClickListener listener = new DatePickClickListener(this, act);
		this.view.setOnClickListener(listener);
	}

	@Override
	public void updateView() {
		if(valueView != null) {
			// 毕业时间 shows the value followed by 年, and 出生年月 turns "1990-07" into 1990年07月; any
			// other title shows the raw value.
			if(title.equals("毕业时间")) {
				String date2 = (value != null && !value.isEmpty()) ? 
						(value + "年") : "";
				valueView.setText(date2);
			} else if(title.equals("出生年月")) {
				String date2 = (value != null && !value.isEmpty()) ? 
						(value.substring(0, 4) + "年" + 
								value.substring(5, value.length()) + "月") : "";
								valueView.setText(date2);
			} else
				valueView.setText(value);
		}
	}
}
