package com.brarerio.android.myfuture.activity;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener
{
	/**
	 * Index into owner.filteredItems (the rows shown), fixed when the listener is created for a row.
	 */
	final ItemAdapter owner;
	private final int position;

	SuggestionClickListener(ItemAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// Does nothing if the activity is finishing.
		if (!this.owner.activity.isFinishing())
		{
			String str = this.owner.filteredItems.get(this.position).name;
			// setText filters again and replaces filteredItems, so only str is read after it.
			this.owner.activity.schoolSearch.setText(str);
			int length;
			// Puts the cursor after the last character, e.g. a 5-character name gives 5; a null
			// name gives 0.
			if (str != null)
			{
				length = str.length();
			} else
			{
				length = 0;
			}
			this.owner.activity.schoolSearch.setSelection(length);
			this.owner.activity.schoolSearch.dismissDropDown();
		}
	}
}
