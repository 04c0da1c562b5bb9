package com.brarerio.android.myfuture.activity;

import android.widget.Toast;

/**
 * Runs on the UI thread after a position detail fetch: hides the loading bar, then opens the
 * detail (ActivityPositionDetail reads PositionList.getLatest()) or shows the error.
 */
class PositionFetchedRunnable implements Runnable {
	final PositionFetchCallback callback;
	private final String error;

	PositionFetchedRunnable(PositionFetchCallback callback, String error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public void run() {
		PagedListFragment fragment = callback.fragment;
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
			return;
		fragment.hideLoading();
		if (error == null)
			fragment.openPositionDetail();
		else
			Toast.makeText(fragment.getActivity(), error.length() > 0 ? error : "加载数据错误", Toast.LENGTH_SHORT).show();
	}
}
