/*
 * Ends the list's refresh animation; loadData posts it with a delay when no pages remain.
 */
package com.brarerio.android.myfuture.activity;

class StopRefreshTask implements Runnable {
	final CollectListFragment owner;
	
	StopRefreshTask(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.listView.onRefreshComplete();
	}
}
