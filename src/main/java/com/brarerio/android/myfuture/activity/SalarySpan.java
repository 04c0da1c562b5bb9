package com.brarerio.android.myfuture.activity;

import android.text.style.ForegroundColorSpan;

/**
 * Colours the salary figure after its label in a position row.
 */
class SalarySpan extends ForegroundColorSpan {

	SalarySpan(int color) {
		super(color);
	}
}
