/*
 * Click listener for the org-level dialog that ShowChoiceDialogListener opens.
 */
package com.brarerio.android.myfuture.activity;

import android.content.DialogInterface;

class ChoiceItemListener implements DialogInterface.OnClickListener {
	final ShowChoiceDialogListener owner;
	private final String[] choices;
	
	ChoiceItemListener(ShowChoiceDialogListener participant, String[] items) {
		owner = participant;
		choices = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int choiceIndex) {
		// A non-negative index is a list tap and only records levelIndex. -1 is
		// DialogInterface.BUTTON_POSITIVE, which copies the recorded choice into levelView.
		if (choiceIndex >= 0) {
			owner.owner.levelIndex = choiceIndex;
		} else if (choiceIndex == -1) {
			owner.owner.levelView.setText(choices[owner.owner.levelIndex]);
		}
	}
}
