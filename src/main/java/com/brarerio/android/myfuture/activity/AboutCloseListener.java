/*
 * Click handler that closes the given ActivityAbout by calling finish, unless the activity is
 * already finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	final ActivityAbout about;
	AboutCloseListener(ActivityAbout about) {
		this.about = about;
	}
	
	@Override
	public void onClick(View v) {
		if(!about.isFinishing()) {
			about.finish();
		}
	}
}
