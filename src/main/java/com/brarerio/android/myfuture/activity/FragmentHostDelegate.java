/*
 * Adapts PagerTabsBase to a BaseInfoActivity, taking the fragment manager, view lookup and tab ids
 * from that activity.
 */
package com.brarerio.android.myfuture.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class FragmentHostDelegate extends PagerTabsBase {

	final BaseInfoActivity owner;
	FragmentHostDelegate(BaseInfoActivity activity) {
		owner = activity;
	}

	@Override
	public FragmentManager getFragmentManager() {
		return owner.getSupportFragmentManager();
	}
	
	@Override
	public View findView(int id) {
		return owner.findViewById(id);
	}

	@Override
	public int[] getTabIds() {
		// Returns the live field, so the ids are whatever fragmentIds holds at call time.
		return owner.fragmentIds;
	}

}
