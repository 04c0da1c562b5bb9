package com.brarerio.android.myfuture.activity;

import com.brarerio.android.myfuture.service.PositionCallback;

/**
 * Result of PositionList.findOrFetch for a tapped position row. The reply comes on a worker
 * thread, so the screen change is posted to the fragment's handler.
 */
class PositionFetchCallback implements PositionCallback {
	final PagedListFragment fragment;

	PositionFetchCallback(PagedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onServiceExecuteSuccess(Object result) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		fragment.resultHandler.post(new PositionFetchedRunnable(this, null));
	}

	@Override
	public void onServiceExecuteFailed(Object result) {
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		// An empty message gets a default text in PositionFetchedRunnable; null there means success.
		fragment.resultHandler.post(new PositionFetchedRunnable(this, result != null ? (String) result : ""));
	}
}
