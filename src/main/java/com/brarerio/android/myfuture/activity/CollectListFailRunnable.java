/*
 * Shows a failed request's error text as a short toast, using the activity of the callback's owner
 * fragment as the context; it does nothing else.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

/**
 * Shows the server message of a failed user-info request.
 */
class CollectListFailRunnable implements Runnable {
	final CollectListCallback callback;
	final String errMsg;

	CollectListFailRunnable(CollectListCallback callback, String errMsg) {
		this.callback = callback;
		this.errMsg = errMsg;
	}

	@Override
	public void run() {
		Toast.makeText(callback.owner.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
	}
}
