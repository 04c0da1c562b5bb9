package com.brarerio.android.myfuture.activity;

class CollectListRefreshListener implements com.handmark.pulltorefresh.library.l {
	final CollectListFragment owner;
	
	CollectListRefreshListener(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(com.handmark.pulltorefresh.library.e listView) {
		// loadData(true) restarts at page 1, and loadData(false) asks for the next page.
		if(listView.h()) 
			owner.loadData(true);
		else
			owner.loadData(false);
	}
}
