/*
 * Task that SchoolInfoCallback posts to the activity handler after loading school info fails.
 */
package com.brarerio.android.myfuture.activity;

class SchoolInfoFailTask implements Runnable {

	final SchoolInfoCallback handler;

	SchoolInfoFailTask(SchoolInfoCallback instance) {
		handler = instance;
	}

	@Override
	public void run() {
		if (!handler.activity.isFinishing()) {

		}
	}

}
