/*
 * Publish callback of ActivityJBCreateShare: each outcome moves to the UI thread through
 * runOnUiThread as a ShareListenerResultRunnable carrying only success or failure; the service's
 * result object is not read.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

/**
 * Publish result of ActivityJBCreateShare.
 */
class ShareListener implements ServiceCallback {
	final ActivityJBCreateShare activity;

	ShareListener(ActivityJBCreateShare activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceExecuteFailed(Object obj) {
		activity.runOnUiThread(new ShareListenerResultRunnable(this, false));
	}

	@Override
	public void onServiceExecuteSuccess(Object obj) {
		activity.runOnUiThread(new ShareListenerResultRunnable(this, true));
	}
}
