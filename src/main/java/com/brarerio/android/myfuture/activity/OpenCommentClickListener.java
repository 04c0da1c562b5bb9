/*
 * Opens ActivityComment for the current detail item, passing sourceFrom as the SFRM extra and
 * serviceId as SID; nothing starts once the activity is finishing.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.view.View;

class OpenCommentClickListener implements android.view.View.OnClickListener {
	final ActivityDetailBase activity;

	OpenCommentClickListener(ActivityDetailBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			Intent i = new Intent(activity, ActivityComment.class);
			i.putExtra("SFRM", activity.sourceFrom);
			i.putExtra("SID", activity.serviceId);
			activity.startActivity(i);
		}
	}
}
