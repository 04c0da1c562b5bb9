/*
 * Service callback for loading school info that posts SchoolInfoUpdateTask or SchoolInfoFailTask
 * to the activity's handler, and posts neither once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.ServiceCallback;

class SchoolInfoCallback implements ServiceCallback {

	final ActivitySchool activity;

	SchoolInfoCallback(ActivitySchool activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceExecuteSuccess(Object results) {
		if (!activity.isFinishing()) {
			activity.handler.post(new SchoolInfoUpdateTask(this));
		}
	}

	@Override
	public void onServiceExecuteFailed(Object error) {
		if (!activity.isFinishing()) {
			// This cast throws ClassCastException if the error object is not a String.
			final String msg = (String) error;
            activity.handler.post(new SchoolInfoFailTask(this));
        }
	}

}
