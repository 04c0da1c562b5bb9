/*
 * Redraws the comment list on the UI thread and ends its pull-refresh state, dismissing the
 * progress dialog only when built with loadNew true.
 */
package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.util.DialogUtil;

class RefreshUiRunnable implements Runnable {
	private final boolean showLoading;
	final ActivityComment activity;

	/*
	 * loadNew param is for dismissing the progress dialog.
	 */
	RefreshUiRunnable(ActivityComment activity, boolean loadNew) {
		super();
		this.activity = activity;
		this.showLoading = loadNew;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			if (showLoading) {
				DialogUtil.dismissProgressDialog();
			}
			activity.commentListView.requestLayout();
			activity.commentAdapter.notifyDataSetChanged();
			// onRefreshComplete comes last, so the indicator stops after the adapter has been
			// notified.
			activity.commentListView.onRefreshComplete();
		}
	}
}
