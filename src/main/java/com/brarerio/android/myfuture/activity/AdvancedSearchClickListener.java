/*
 * Launches ActivityFragmentContainer with the extras title "高级搜索" and type 1 when the position
 * list's header link is tapped. It reaches the fragment through the adapter that built the header.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class AdvancedSearchClickListener implements View.OnClickListener
{
	final PositionListAdapter owner;

	AdvancedSearchClickListener(PositionListAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Nothing starts while the fragment is detached or its activity is finishing.
		if ((this.owner.fragment.getActivity() != null) && (!this.owner.fragment.getActivity().isFinishing()))
		{
			Intent it = new Intent(this.owner.fragment.getActivity(), ActivityFragmentContainer.class);
			String titleText = "高级搜索";
			it.putExtra("title", titleText);
			int type = 1;
			it.putExtra("type", type);
			this.owner.fragment.startActivity(it);
		}
	}
}
