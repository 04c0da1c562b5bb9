/*
 * Copies the given checkbox's state into slot 1 of ActivityPrivace.checkStates on each change;
 * PrivaceSaveClickListener reads that slot when saving, and changes that arrive while the activity
 * is finishing are dropped.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class PrivaceOption1CheckListener implements OnCheckedChangeListener {

	private final CheckBox checkBox;
	final ActivityPrivace activity;
	
	PrivaceOption1CheckListener(ActivityPrivace activity,CheckBox cb){
		this.activity = activity;
		this.checkBox = cb;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(activity.isFinishing()){
			return;
		}
		activity.checkStates.set(1, new Boolean(checkBox.isChecked()));
	}

}
