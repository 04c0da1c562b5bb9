/*
 * Handles a tap on the share list header by calling onTabReselected(0) on the activity, but only
 * when the adapter's fragment is attached to an ActivityMain that is not finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.view.View;

class HeaderClickListener implements View.OnClickListener
{
	final ShareHeaderAdapter adapter;
	HeaderClickListener(ShareHeaderAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public void onClick(View arg0) {
		Activity activity = adapter.fragment.getActivity();
		if(activity != null && !activity.isFinishing() && (activity instanceof ActivityMain))
		{
			((ActivityMain)activity).onTabReselected(0);
		}
	}
}
