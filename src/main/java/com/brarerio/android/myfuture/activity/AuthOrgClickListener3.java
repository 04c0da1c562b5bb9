/*
 * Opens a single-choice dialog of organisation sizes when its view is clicked, preselecting the
 * activity's sizeIndex and passing the choice, with the same options, to a ChoiceClickListener
 * that receives this listener.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.util.DialogUtil;

class AuthOrgClickListener3 implements View.OnClickListener {
	private final String[] options;
	/**
	 * Package-visible so the ChoiceClickListener, which is given this listener, can reach the
	 * activity.
	 */
	final ActivityAuthOrg activity;
	
	AuthOrgClickListener3(ActivityAuthOrg activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}
	
	@Override
	public void onClick(View v) {
		if(!activity.isFinishing()) {
			DialogUtil.showStringArrayDialog(activity, false, activity.getString(R.string.authentication_orgnization_size), 
					options, activity.sizeIndex, new ChoiceClickListener(this, options));
		}
	}
}
