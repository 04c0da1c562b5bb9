package com.brarerio.android.myfuture.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web page part of the detail screens. Arguments: "url"; "zoom" turns on pinch zoom;
 * "set_height" lets the page take its own height, for a host that scrolls it. progressBar is the
 * host's bar, set before the commit, and follows the load.
 */
public class DetailWebFragment extends BaseFragment {
	public ProgressBar progressBar;
	WebView webView;

	public static DetailWebFragment newInstance() {
		return new DetailWebFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		webView = new WebView(getActivity());
		boolean wrap = args != null && args.getBoolean("set_height");
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings s = webView.getSettings();
		s.setJavaScriptEnabled(true);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		boolean zoom = args != null && args.getBoolean("zoom");
		s.setSupportZoom(zoom);
		s.setBuiltInZoomControls(zoom);
		// A client of its own keeps links inside this view instead of opening the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new DetailWebProgressClient(this));
		if (args != null && args.getString("url") != null) {
			webView.loadUrl(args.getString("url"));
		}
		return webView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		webView.destroy();
	}
}
