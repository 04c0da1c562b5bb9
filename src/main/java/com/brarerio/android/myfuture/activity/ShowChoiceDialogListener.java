/*
 * Opens a string-array dialog of org levels on ActivityAuthOrg with the current levelIndex.
 * ChoiceItemListener records taps and shows the pick on confirm. No dialog opens while the
 * activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.util.DialogUtil;

class ShowChoiceDialogListener implements View.OnClickListener {
	final ActivityAuthOrg owner;
	private final String[] choices;
	
	ShowChoiceDialogListener(ActivityAuthOrg participant, String[] options) {
		owner = participant;
		choices = options;
	}
	
	@Override
	public void onClick(View v) {
		if (!owner.isFinishing()) {
			DialogUtil.showStringArrayDialog(owner, false, owner.getString(R.string.choose_org_level),
				choices, owner.levelIndex, new ChoiceItemListener(this, choices));
		}
	}
}
