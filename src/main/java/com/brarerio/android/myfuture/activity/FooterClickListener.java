/*
 * FeedAdapter attaches this listener to the header's link text on every bind, and it holds a
 * reference to the adapter that created it.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FooterClickListener implements OnClickListener {
	final FeedAdapter adapter;

	FooterClickListener(FeedAdapter aAdapter) {
		adapter = aAdapter;
	}

	@Override
	public void onClick(View v) {
		// The footer link has no action.
	}
}
