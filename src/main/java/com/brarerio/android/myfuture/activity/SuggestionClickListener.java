package com.brarerio.android.myfuture.activity;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener
{
	/**
	 * Index into owner.items, fixed when the listener is created for a row.
	 */
	final ItemAdapter owner;
	private final int position;

	SuggestionClickListener(ItemAdapter paramItemAdapter, int paramInt)
	{
		this.owner = paramItemAdapter;
		this.position = paramInt;
	}

	@Override
	public void onClick(View paramView)
	{
		// Does nothing if the activity is finishing.
		if (!this.owner.activity.isFinishing())
		{
			String str = ((CodeItem) this.owner.items.get(this.position)).name;
			this.owner.activity.schoolSearch.setText(str);
			int length;
			// Puts the cursor after the last character, e.g. a 5-character name gives 5; a null
			// name gives 0.
			if (((CodeItem) this.owner.items.get(this.position)).name != null)
			{
				String str2 = ((CodeItem) this.owner.items.get(this.position)).name;
				length = str2.length();
			} else
			{
				length = 0;
			}
			this.owner.activity.schoolSearch.setSelection(length);
			this.owner.activity.schoolSearch.dismissDropDown();
		}
	}
}
