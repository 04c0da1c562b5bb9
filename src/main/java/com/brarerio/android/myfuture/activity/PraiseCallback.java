/*
 * Receives the result of praising one comment and moves it to the UI thread. A success goes to
 * PraiseSuccessRunnable with the tapped view and list position, and a failure goes to
 * PraiseErrorRunnable.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.service.ServiceCallback;

class PraiseCallback implements ServiceCallback {
	private final int position;
	private final View view;
	final ActivityComment activity;

	PraiseCallback(ActivityComment activity, View view, int position) {
		this.activity = activity;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onServiceExecuteSuccess(Object data) {
		activity.runOnUiThread(new PraiseSuccessRunnable(this, view, position));
		
	}

	@Override
	public void onServiceExecuteFailed(Object msg) {
		activity.runOnUiThread(new PraiseErrorRunnable(this));
	}

}
