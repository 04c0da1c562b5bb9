/*
 * Switches a job row's content between three lines and fully expanded when its more button is
 * tapped. The button's current label is the only record of which state the row is in.
 */
package com.brarerio.android.myfuture.activity;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brarerio.android.myfuture.R;

class ExpandToggleListener implements View.OnClickListener
{
	private final Fragment fragment;
	private final JobItemHolder holder;
	private final Resources resources;

	ExpandToggleListener(Fragment fragment, JobItemHolder holder, Resources resources)
	{
		this.fragment = fragment;
		this.holder = holder;
		this.resources = resources;
	}
	@Override
	public void onClick(View arg0) {
		// Taps are ignored once the fragment has no activity or its activity is finishing.
		if((null != fragment) && null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
			// If the label reads show_all (in any letter case), the row is collapsed, so it
			// expands to 1000 lines; any other label collapses it back to three.
			if(holder.moreButton.getText().toString().equalsIgnoreCase(resources.getString(R.string.show_all))) {
				holder.content.setMaxLines(1000);
				holder.moreButton.setText(R.string.shrink_all);
			} else {
				holder.content.setMaxLines(3);
				holder.moreButton.setText(R.string.show_all);
			}
		}
	}
}
