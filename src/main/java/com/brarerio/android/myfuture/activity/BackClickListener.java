/*
 * Closes the comment screen when its back view is clicked; nothing is saved first.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
	final ActivityComment activity;
	BackClickListener(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finish current activity and return back
		activity.finish();
	}
}
