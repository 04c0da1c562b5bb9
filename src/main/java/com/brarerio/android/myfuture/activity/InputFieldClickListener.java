/*
 * A click on a SingleSelectItem row sets the activity's pendingCode to 5, then starts
 * ActivityInputWithSel for result with request code 1. It passes the item's title, field name and
 * default value, with its mode sent as the hint extra.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class InputFieldClickListener implements View.OnClickListener {
	final SingleSelectItem owner;
	private final BaseActivity activity;
	
	InputFieldClickListener(SingleSelectItem owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			activity.pendingCode = 5;
			
			Intent intent = new Intent(activity, ActivityInputWithSel.class);
			intent.putExtra("title", owner.title);
			intent.putExtra("input_field_name", owner.fieldName);
			intent.putExtra("default_input", owner.defaultValue);
			intent.putExtra("hint", owner.mode);
			activity.startActivityForResult(intent, 1);
		}
	}
}
