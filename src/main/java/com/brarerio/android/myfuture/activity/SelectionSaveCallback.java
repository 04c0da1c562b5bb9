/*
 * Receives the result of the selection save and, unless ActivityListSelection is finishing, posts
 * to its handler either SelectionSaveFailRunnable with the failure text or
 * SelectionSaveSuccessRunnable.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class SelectionSaveCallback implements ServiceCallback {
	final ActivityListSelection selection;

	SelectionSaveCallback(ActivityListSelection activityListSelection) {
		selection = activityListSelection;
	}

	public void onServiceExecuteFailed(Object result) {
		if (!selection.isFinishing()) {
			// Failures must arrive as a String for this cast to hold.
			String message = (String) result;
			selection.handler.post(new SelectionSaveFailRunnable(this, message));
		}
	}

	public void onServiceExecuteSuccess(Object result) {
		if (!selection.isFinishing()) {
			selection.handler.post(new SelectionSaveSuccessRunnable(this));
		}
	}
}
