/*
 * Paged list of school events. initData sets no header rows, an EventListAdapter, the
 * SchoolEventList service and a 2000 load delay, then hands off to the base initData.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.SchoolEventList;

public class EventListFragment extends PagedListFragment
{
	public EventListFragment()
	{
	}

	public static EventListFragment newInstance()
	{
		return new EventListFragment();
	}

	@Override
	public void initData()
	{
		this.headerCount = 0;
		this.adapter = new EventListAdapter(this);
		this.dataService = SchoolEventList.getInstance();
		this.loadDelay = 2000;
		// The base call comes last, so the base class sees these fields already set.
		super.initData();
	}
}
