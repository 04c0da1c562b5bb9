/*
 * Hands a click on the submit button to ActivityComment.submitComment, with no finishing check or
 * other work here.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

/**
 * Click listener for the submit button.
 */
class SubmitClickListener implements android.view.View.OnClickListener {
	final ActivityComment activity;
	SubmitClickListener(ActivityComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}
}
