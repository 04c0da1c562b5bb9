package com.brarerio.android.myfuture.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the load progress of a DetailWebFragment on the host's bar and hides it when done.
 */
class DetailWebProgressClient extends WebChromeClient {
	final DetailWebFragment fragment;

	DetailWebProgressClient(DetailWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (fragment.progressBar == null) {
			return;
		}
		fragment.progressBar.setProgress(newProgress);
		fragment.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}
}
