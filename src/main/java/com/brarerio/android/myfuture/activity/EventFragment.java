/*
 * Builds a pager of two pages, the event list and the visit list, inside the inflated layout.
 */
package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.brarerio.android.myfuture.R;

public class EventFragment extends BaseFragment
{
	public PagerTabsBase tabs;

	public EventFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_list_my_event_for_activity, null);
		// setupPager runs before any page is added, and pages are added in order: events first,
		// then visits; tabs must already be assigned when this runs.
		this.tabs.setupPager();
		EventListFragment eventlist_frag = EventListFragment.newInstance();
		this.tabs.addPage(eventlist_frag);
		VisitListFragment visitlist_frag = VisitListFragment.newInstance();
		this.tabs.addPage(visitlist_frag);
		return v;
	}
}
