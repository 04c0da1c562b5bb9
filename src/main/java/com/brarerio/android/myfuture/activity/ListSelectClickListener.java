/*
 * Sets the activity's pendingCode to 4, then starts ActivityListSelection for result with request
 * code 1. It passes the field's title, name, stored code and location flag.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class ListSelectClickListener implements View.OnClickListener {
	final ListFormField owner;
	private final BaseActivity activity;
	
	ListSelectClickListener(ListFormField owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			activity.pendingCode = 4;
			
			Intent intent = new Intent(activity, ActivityListSelection.class);
			intent.putExtra("title", owner.title);
			intent.putExtra("input_field_name", owner.fieldName);
			intent.putExtra("default_input", owner.defaultValue);
			intent.putExtra("is_location", owner.isLocation);
			activity.startActivityForResult(intent, 1);
		}
	}
}
