/*
 * Base form row that pairs a clickable view with a TextView showing the value. bind looks up both
 * views and records the host activity, so it must run before setValue can reach the screen or
 * subclasses can attach click handlers.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.widget.TextView;

public class FormField {
	int viewId;
	int valueViewId;
	View view;
	TextView valueView;
	String title;
	String fieldName;
	String value;
	String defaultValue;
	BaseActivity host;
	
	FormField(int viewId, int valueViewId, String title,
			String fieldName, String value) {
		this.viewId = viewId;
		this.valueViewId = valueViewId;
		this.title = title;
		this.fieldName = fieldName;
		this.value = value;
		// defaultValue keeps the raw constructor value. Subclasses may replace value with display
		// text, while defaultValue is what the click listeners pass on as default_input.
		this.defaultValue = value;
	}
	
	public void bind(View page, BaseActivity act) {
		this.host = act;
		this.view = page.findViewById(viewId);
		this.valueView = (TextView)page.findViewById(valueViewId);
		updateView();
	}
	
	public void updateView() {
		if(valueView != null)
			valueView.setText(value);
	}
	
	public void setDefaultValue(String data) {
		this.defaultValue = data;
	}
	
	public void setValue(String value) {
		this.value = value;
		updateView();
	}
}
