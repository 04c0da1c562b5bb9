/*
 * Failure hook for a ListDataFetcher request: on failure it passes null to the owner's listener,
 * if one is set. On success it does nothing.
 */
package com.brarerio.android.myfuture.service;

class FetchListener implements ServiceCallback{

	final ListDataFetcher owner;
	
	FetchListener(ListDataFetcher owner){
		this.owner = owner;
	}
	
	@Override
	public void onServiceExecuteSuccess(Object result) {
		
		
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		if(owner.listener != null){
			owner.listener.onResult(null);
		}
	}
	
}
