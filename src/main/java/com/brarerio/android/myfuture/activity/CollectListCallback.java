/*
 * Receives the result of the user request started by a list row click. On success it casts the
 * result to a User and opens that user's job space; on failure it hands the error string to a
 * CollectListFailRunnable on the UI thread.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;

class CollectListCallback implements ServiceCallback {
	final CollectListFragment owner;
	
	CollectListCallback(CollectListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceExecuteFailed(Object result) {
		if(!owner.getActivity().isFinishing()) {
			String errMsg = (String)result;
			
			owner.getActivity().runOnUiThread(new CollectListFailRunnable(this, errMsg));
		}
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if(!owner.getActivity().isFinishing()) {
			User user = (User)result;
			owner.openJobSpace(user);
		}
	}
}
