/*
 * Paged visitor list. initData sets no header rows, a VisitListAdapter, the OrgEventList service
 * and a 3000 load delay, then calls the base initData.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.OrgEventList;

public class VisitListFragment extends PagedListFragment
{
  public static VisitListFragment newInstance()
  {
    return new VisitListFragment();
  }

  @Override
  public void initData()
  {
    this.headerCount = 0;
    this.adapter = new VisitListAdapter(this);
    this.dataService = OrgEventList.getInstance();
    this.loadDelay = 3000;
    super.initData();
  }
}
