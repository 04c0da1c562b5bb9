/*
 * Form row that picks one entry from a profile dictionary table. The stored code is shown as its
 * name, selectedIndex tracks the dialog choice, and callback reports the save.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.ServiceCallback;

public class LookupFormField extends FormField {
	/**
	 * Shared by the click listener, which seeds it from the current name, and the dialog listener,
	 * which updates and reads it.
	 */
	int selectedIndex = 0;
	ServiceCallback callback = new LookupCallback(this);
	
	LookupFormField(int viewId, int valueViewId, String title,
			String fieldName, String value) {
		super(viewId, valueViewId, title, fieldName, value);
		
		if(this.defaultValue != null && this.defaultValue.length() > 0) {
			this.value = ProfileDictionary.getInstance().
					getTableByName(fieldName).findValue(this.defaultValue);
		}
	}
	
	@Override
	public void bind(View page, BaseActivity act) {
		super.bind(page, act);
		
		LookupListClickListener listener = new LookupListClickListener(this, act);
		this.view.setOnClickListener(listener);
	}
}
