package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Puts the tapped suggestion's name into the input and closes the drop-down.
 */
class AutoCompleteItemClickListener implements View.OnClickListener {
	final AutoCompleteAdapter owner;
	private final int position;

	AutoCompleteItemClickListener(AutoCompleteAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.complete.isFinishing()) {
			return;
		}
		String name = ((CodeItem) owner.items.get(position)).name;
		owner.complete.inputView.setText(name);
		// Cursor after the last character; a null name gives 0.
		owner.complete.inputView.setSelection(name != null ? name.length() : 0);
		owner.complete.inputView.dismissDropDown();
	}
}
