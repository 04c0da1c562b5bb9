/*
 * Turns a pull-to-refresh gesture into a load: pulling from the start reloads page 1, and any
 * other mode asks for the next page.
 */
package com.brarerio.android.myfuture.activity;

class CollectListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	final CollectListFragment owner;
	
	CollectListRefreshListener(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase listView) {
		if(listView.getCurrentMode() == com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START) 
			owner.loadData(true);
		else
			owner.loadData(false);
	}
}
