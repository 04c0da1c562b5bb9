/*
 * Form row whose stored value is a code. The constructor turns a non-empty code into display text,
 * an area name for location fields or the profile dictionary entry otherwise. bind attaches a
 * click that opens the list selection screen.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

public class ListFormField extends FormField {
	boolean isLocation;
	
	ListFormField(int viewId, int valueViewId, String title,
			String fieldName, String value, boolean isLocation) {
		super(viewId, valueViewId, title, fieldName, value);
		
		this.isLocation = isLocation;
		if(this.defaultValue != null && this.defaultValue.length() > 0) {
			if(this.isLocation)
				this.value = AreaCodeLookup.getFullAreaName(this.defaultValue);
			else
				this.value = ProfileDictionary.getInstance().
					getTableByName(fieldName).findValue(this.defaultValue);
		}
	}
	
	@Override
	public void bind(View page, BaseActivity act) {
		super.bind(page, act);
		
		ListSelectClickListener listener = new ListSelectClickListener(this, act);
		this.view.setOnClickListener(listener);
	}
}
